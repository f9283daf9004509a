/*
 * Shows the AEPS settlement report with a status spinner and from and to date fields. onCreate
 * fills the spinner, sets both dates to today and at once requests today's records for every
 * status; later searches arrive through loadReport. requestReport builds an XML query, wraps it as
 * SOAP and posts it to OtherService.asmx. ActionHandler kind 18 receives the reply and uses the
 * alias fields set at the end of onCreate. Date parts and several views are static, so they are
 * shared with the listener classes and across instances.
 */
package com.belvador.dashboard;

import app.handler.ActionHandler;

import config.ServerConfig;

import app.adapters.StringListAdapter;

import app.recharge.ReportClickListener;

import app.util.AppConfig;

import app.tasks.ConfigBuilder;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;
import com.belvador.R;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class AEPSSettlementReport extends BaseActivity {
    public static TextView txtFromDate, txtToDate;

    public Calendar cal;

    public static int year;
    public static int month;
    public static int day;
    public static int startYear;
    public static int startMonth;
    public static int startDay;
    public DatePickerDialog fromDatePickerDialog;
    public DatePickerDialog toDatePickerDialog;
    public static ArrayList reportCommandListGeSes;

    public Spinner spinstatus;
    public LinearLayout llcal;
    public ImageView ivdate;
    public Button btnsearch;
    public String selectedDate;
    public TextView lblMsg;
    public String strStatus, strfromdate, strtodate;

    public RecyclerView rvReport;
    /** The rows and views under the names ActionHandler (kind 18, the report answer) uses: the
     * filter area it hides, the empty-list message and the list. */
    public ArrayList reportList;
    public LinearLayout inputLayout;
    public TextView emptyView;
    public RecyclerView recyclerView;
    /**
     * Maps each status label shown in the spinner to the code sent in the request's ST element.
     */
    public HashMap<String, String> HmapStatus = new HashMap<String, String>();
    /** The names ReportClickListener and DateSetListener use for this screen's views and values
     * (set in onCreate): the picked range is kept in the static from and to parts. */
    public static TextView fromDateText, toDateText;
    public static int fromYear, fromMonth, fromDay, toYear, toMonth, toDay;
    public DatePickerDialog fromDatePicker, toDatePicker;
    public LinearLayout filterLayout;
    public Spinner typeSpinner;
    public HashMap<String, String> typeMap;
    public String selectedType, fromDate, toDate;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aepssettlementreport);

        final ActionBar actionBar = getSupportActionBar();
        int colorCode = getColor(R.color.actionbar);
        actionBar.setBackgroundDrawable(new ColorDrawable(colorCode));
        String strtitle = "<font color='#FFFFFF'>" + getResources().getString(R.string.aeps_settlement_report) + "</font>";
        actionBar.setTitle(Html.fromHtml(strtitle));

        txtFromDate = findViewById(2131297393);
        txtToDate = findViewById(2131297394);
        spinstatus = findViewById(R.id.spinStatus);

        ((Spinner) findViewById(2131297580)).setVisibility(View.GONE);

        btnsearch = findViewById(R.id.btnsearch);
        rvReport = findViewById(R.id.listViewReport);
        lblMsg = findViewById(R.id.lblMsg);
        ivdate = findViewById(R.id.ivcal);
        llcal = findViewById(2131296894);


        ivdate.setOnClickListener(new ReportClickListener(this, 0));

        // Labels and codes are paired by index, so both arrays must keep the same order and
        // length: "Success" maps to "1" and "All Status" to "-1".
        String[] statusNames = {"All Status", "Pending", "Success", "Reversed", "Failed", "Hold"};

        String[] strStatusValues = {"-1", "0", "1", "2", "3", "4"};

        ArrayList<String> al_status = new ArrayList<>(Arrays.asList(statusNames));
        for (int i = 0; i < statusNames.length; i++) {
            HmapStatus.put(statusNames[i], strStatusValues[i]);
        }

        StringListAdapter adapter = new StringListAdapter(this, al_status, 0);
        spinstatus.setAdapter(adapter);

        cal = Calendar.getInstance();


        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added and January gives 1. Dates are written
        // day/month/year without padding, so day 5 of month 3 reads "5/3/" followed by the year.
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);

        // The start parts copy today's values and later become the from parts; the plain parts
        // become the to parts.
        startYear = year;
        startMonth = month;
        startDay = day;

        selectedDate = day + "/" + month + "/" + year;
        txtFromDate.setText(selectedDate);
        txtToDate.setText(selectedDate);

        // "-1" is the All Status code, so the first load covers every status for today only.
        requestReport("-1", selectedDate, selectedDate);

        txtFromDate.setOnClickListener(new ReportClickListener(this, 1));
        txtToDate.setOnClickListener(new ReportClickListener(this, 2));
        btnsearch.setOnClickListener(new ReportClickListener(this, 3));
        // These aliases are filled only after the first request has been issued.
        fromDateText = txtFromDate;
        toDateText = txtToDate;
        fromYear = startYear;
        fromMonth = startMonth;
        fromDay = startDay;
        toYear = year;
        toMonth = month;
        toDay = day;
        filterLayout = llcal;
        typeSpinner = spinstatus;
        typeMap = HmapStatus;
        inputLayout = llcal;
        emptyView = lblMsg;
        recyclerView = rvReport;


    }

    /** ReportClickListener's name for requestReport. */
    public void loadReport(String mstatus, String dtfrom, String dtto) {
        requestReport(mstatus, dtfrom, dtto);
    }

    public void requestReport(String mstatus, String dtfrom, String dtto) {
        try {

            // Nothing is sent while offline; an error alert asks to check the connection instead.
            if (BasePage.isOnline(AEPSSettlementReport.this)) {
                BasePage.showProgressDialog(AEPSSettlementReport.this);
                // The stored mobile number and SMS password go into every request. Dates are
                // inserted as given and only the status is trimmed, so " 1 " is sent as 1 inside
                // ST.
                String request = "<MRREQ><REQTYPE>ASRR</REQTYPE><MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword + "</SMSPWD><FDT>" + dtfrom + "</FDT><TDT>" + dtto + "</TDT><ST>" + mstatus.trim() + "</ST></MRREQ>";
                request = BasePage.buildSoapRequest(request, "AEPSSettlementReport");
                // Post the SOAP body and deliver the response to the handler
                ConfigBuilder obj = AppConfig.createState(ServerConfig.baseUrl + "OtherService.asmx");
                // localeTag receives the SOAP content type string, and value receives the method
                // name "AEPSSettlementReport".
                obj.localeTag = "application/soap+xml";
                obj.data = request.getBytes();
                obj.value = "AEPSSettlementReport";
                obj.flags = 3;
                obj.build().execute(new ActionHandler(18, this));
            } else {
                BasePage.showAlert(this, R.drawable.error, getResources().getString(R.string.check_connection));
            }
        } catch (Exception ex) {
            // Exceptions from building or sending are printed and logged.
            ex.printStackTrace();
            ErrorLogger.logException(ex);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to HomePage with "backpage" set to "report"; super.onBackPressed then closes
        // this screen.
        Intent intent = new Intent(AEPSSettlementReport.this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage","report");
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        AEPSSettlementReport.super.onBackPressed();
    }


}
