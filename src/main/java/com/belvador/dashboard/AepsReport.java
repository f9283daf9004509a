/*
 * Shows an AEPS report filter: a status spinner built from resource arrays, plus from and to date
 * fields both set to today. onCreate reads the "sertype" and "pagenm" extras and wires the date
 * fields and the search button to AepsReportClickListener. It also copies views and date parts
 * into the alias fields the listener classes read. Unlike the settlement report, onCreate sends no
 * request; the static reportCommandListGeSes is the list AepsReportList shows.
 */
package com.belvador.dashboard;

import app.adapters.StringListAdapter;

import app.recharge.AepsReportClickListener;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import com.belvador.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class AepsReport extends BaseActivity {

    public Calendar cal;

    public static int year;
    public static int month;
    public static int day;
    public static int startYear;
    public static int startMonth;
    public static int startDay;
    public DatePickerDialog fromDatePickerDialog;

    /**
     * Static so AepsReportList can read it as AepsReport.reportCommandListGeSes for its adapter.
     */
    public static ArrayList reportCommandListGeSes;
    /** The report rows under the name TaggedHolder (kind 24) fills; the same list as reportCommandListGeSes. */
    public static ArrayList records;

    public Button btnSearch;
    public Spinner spinStatus;
    /**
     * Starts as "-1", the All Status code, and passes through the switch in onCreate.
     */
    public String strStatus = "-1";
    public String serviceType, pageName;


    public HashMap<String, String> HmapStatus = new HashMap<String, String>();

    public static TextView txtFromDate, txtToDate;
    public DatePickerDialog toDatePickerDialog;
    public String selectedDate, selectedValue, selectedKey;
    /** The names AepsReportClickListener and DateSetListener use for this screen's views and
     * values (set in onCreate): the picked range is kept in the static from and to parts. */
    public static TextView fromDateText, toDateText, fromDateEdit, toDateEdit;
    public static int fromYear, fromMonth, fromDay, toYear, toMonth, toDay;
    public DatePickerDialog fromDatePicker, toDatePicker;
    public Spinner statusSpinner;
    public HashMap<String, String> statusMap;
    public String selectedStatus, fromDate, toDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aepsreport);

        Intent previousIntent = getIntent();

        // Either extra is null when the starting intent lacks it.
        serviceType = previousIntent.getStringExtra("sertype");
        pageName = previousIntent.getStringExtra("pagenm");

        final ActionBar actionBar = getSupportActionBar();
        int colorCode = getColor(R.color.actionbar);
        actionBar.setBackgroundDrawable(new ColorDrawable(colorCode));
        String strtitle = "<font color='#FFFFFF'>" + getResources().getString(R.string.aeps_report) + "</font>";
        actionBar.setTitle(Html.fromHtml(strtitle));

        btnSearch = findViewById(R.id.btnsearch);

        // Replaces the map created at the field, so statusMap later points to this one.
        HmapStatus = new HashMap<String, String>();

        txtFromDate = findViewById(R.id.fromDateView);
        txtToDate = findViewById(R.id.todateview);
        spinStatus = findViewById(R.id.spinStatus);

        RecyclerView rvReport = findViewById(R.id.listReport);
        LinearLayout llcal = findViewById(R.id.fromdate);

        // Labels and codes come from two arrays paired by index; the value array must be at least
        // as long as the label array, or the loop throws.
        String[] reportStatusValue = getResources().getStringArray(R.array.db_status_array);

        String[] reportStatusId = getResources().getStringArray(R.array.db_status_array_value);

        ArrayList<String> al_reportStatusValue = new ArrayList<>(Arrays.asList(reportStatusValue));
        for (int i = 0; i < reportStatusValue.length; i++) {
            HmapStatus.put(reportStatusValue[i], reportStatusId[i]);
        }

        StringListAdapter adapterStatus = new StringListAdapter(this, al_reportStatusValue, 0);

        spinStatus.setAdapter(adapterStatus);

        cal = Calendar.getInstance();

        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added; the text is day/month/year without padding.
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);


        startYear = year;
        startMonth = month;
        startDay = day;

        selectedDate = day + "/" + month + "/" + year;
        txtFromDate.setText(selectedDate);
        txtToDate.setText(selectedDate);


        txtFromDate.setOnClickListener(new AepsReportClickListener(this, 0));
        txtToDate.setOnClickListener(new AepsReportClickListener(this, 1));

        // Maps a label to its code (Pending 4, Accepted 1, Rejected 9); anything else, including
        // the initial "-1", ends as "-1".
        switch (strStatus) {
            case "All Status":
                strStatus = "-1";
                break;
            case "Pending":
                strStatus = "4";
                break;
            case "Accepted":
                strStatus = "1";
                break;
            case "Rejected":
                strStatus = "9";
                break;
            default:
                strStatus = "-1";
                break;
        }
        btnSearch.setOnClickListener(new AepsReportClickListener(this, 2));
        // Both alias names for each date field point to the same view.
        fromDateText = txtFromDate;
        fromDateEdit = txtFromDate;
        toDateText = txtToDate;
        toDateEdit = txtToDate;
        fromYear = startYear;
        fromMonth = startMonth;
        fromDay = startDay;
        toYear = year;
        toMonth = month;
        toDay = day;
        statusSpinner = spinStatus;
        statusMap = HmapStatus;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and closes the screen; HomePage is then started with
        // "backpage" set to "report" and the activities above it cleared.
        super.onBackPressed();
        Intent intent = new Intent(AepsReport.this, HomePage.class);
        intent.putExtra("backpage","report");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }
}
