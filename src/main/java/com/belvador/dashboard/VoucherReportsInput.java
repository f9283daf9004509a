/*
 * Collects a member and a from/to date range and sends a voucher report request to the server as
 * SOAP. onCreate shows today in both date views, seeds the static from and to parts with today and
 * sets up member suggestions. It wires the two date views and the submit button to
 * VoucherReportsClickListener with tags 0, 1 and 2. onWalletSelected calls fetchVoucherReport,
 * which stores the query in ComplaintRequest's static fields, empties ComplaintRequest.resultRows,
 * shows a progress dialog and queues the request. resultRows is the list that VoucherReports
 * displays. Back returns to the screen named by the activity_name extra.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import retry.RetryPolicy;

import app.callbacks2.ComplaintRequest;

import app.interfaces.TopupHandler;

import config.ServerConfig;

import app.adapters.MultiViewAdapter;

import app.recharge.VoucherReportsClickListener;
import app.recharge.ItemClickListener;

import app.recharge2.ResponseHandler;
import app.recharge2.TaggedListener;
import app.recharge2.SoapRequest;

import app.util.AppConfig;
import crash.CrashHandler;
import logging.ErrorLogger;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import network.NetworkRequest;

import java.util.ArrayList;
import java.util.Calendar;

import app.support.PaymentCallback;

import state.AmountState;

public class VoucherReportsInput extends BaseActivity implements TopupHandler {

    /**
     * These views are static, so one copy is shared by every instance, and each onCreate replaces
     * it.
     */
    public static TextView fromDateView, toDateView;
    public DatePickerDialog fromPicker, toPicker;
    public Calendar calendar;
    public static int selectedDay;
    public static int currentMonth;
    public static int currentYear;
    public static int selectedMonth;
    public static int currentDay;
    public static int selectedYear;
    /**
     * fromDate and toDate are what fetchVoucherReport sends as FDT and TDT. Nothing in this class
     * assigns them, and searchText keeps its empty starting value.
     */
    public String todayText, fromDate, toDate, searchText = "";
    public String activityName = null;
    public MultiViewAdapter memberAdapter;
    public ArrayList memberList = null;
    public Button submitButton;
    public AutoCompleteTextView memberSearch;
    /** The names VoucherReportsClickListener and DateSetListener use for this screen's views and
     * values (set in onCreate): the picked range is kept in the static from and to parts. */
    public static TextView fromDateText, toDateText;
    public static int fromYear, fromMonth, fromDay, toYear, toMonth, toDay;
    public DatePickerDialog fromDatePicker, toDatePicker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vou_report_input);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.recharge_color)));
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>"
                + getResources().getString(R.string.vou_reports) + "</font>"));
        // Resets the shared wallet index to 1, which onWalletSelected then sends as the WT page
        // value.
        BaseActivity.selectedWalletIndex =1;

        memberList = new ArrayList();

        Intent intent = getIntent();
        activityName = intent.getStringExtra("activity_name");

        fromDateView = (TextView) findViewById(R.id.txt_from_date);
        toDateView = (TextView) findViewById(R.id.txt_to_date);
        submitButton = (Button) findViewById(R.id.btn_complaint_submit);

        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // initialize selected dates to today
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;

        // There is no zero padding, and both views show the same text, so the shown range starts
        // as a single day.
        todayText = currentDay + "/" + currentMonth + "/" + currentYear;
        fromDateView.setText(todayText);
        toDateView.setText(todayText);

        memberSearch = (AutoCompleteTextView) findViewById(R.id.edt_member);
        memberList = getMemberList(this, "");

        memberAdapter = new MultiViewAdapter(this, memberList, 0);
        memberSearch.setThreshold(3);
        memberSearch.setAdapter(memberAdapter);


        // Picking a suggested member is handled by ItemClickListener tag 9 with this screen.
        memberSearch.setOnItemClickListener(new ItemClickListener(9, this));

        fromDateView.setOnClickListener(new VoucherReportsClickListener(this, 0));
        toDateView.setOnClickListener(new VoucherReportsClickListener(this, 1));

        submitButton.setOnClickListener(new VoucherReportsClickListener(this, 2));
        fromDateText = fromDateView;
        toDateText = toDateView;
        // The from parts copy the current date and the to parts copy the selected date, which was
        // just set equal to it, so both ends of the range start at today.
        fromYear = currentYear;
        fromMonth = currentMonth;
        fromDay = currentDay;
        toYear = selectedYear;
        toMonth = selectedMonth;
        toDay = selectedDay;

    }


    /**
     * aContext is used for the connectivity check, the dialogs and ComplaintRequest.context, while
     * this screen is the PaymentCallback's handler; onWalletSelected passes this screen for both.
     * The page ends up in the WT element.
     */
    public final void fetchVoucherReport(VoucherReportsInput aContext, final int page) {
        // Without a connection, only the no-network error is shown: nothing is stored on
        // ComplaintRequest and no progress dialog opens.
        if (BasePage.isInternetAvailable(aContext)) {
            String fd = fromDate;
            String td = toDate;
            PaymentCallback callback = new PaymentCallback(26, this, aContext, false);
            String memberId = searchText;
            ComplaintRequest request = new ComplaintRequest(6);
            request.context = aContext;
            // The query values, tag names and method name are static on ComplaintRequest, so each
            // call overwrites whatever the previous call left there.
            ComplaintRequest.fromDate = fd;
            ComplaintRequest.toDate = td;
            ComplaintRequest.memberCode = memberId;
            ComplaintRequest.voucherNoTag = "VOUCHERNO";
            ComplaintRequest.memberCodeTag = "MEMBERCODE";
            ComplaintRequest.firmNameTag = "FIRMNAME";
            ComplaintRequest.voucherDateTag = "VOUCHERDATE";
            ComplaintRequest.refNoTag = "REFNO";
            ComplaintRequest.amountTag = "AMOUNT";
            ComplaintRequest.remarksTag = "REMARKS";
            request.callback = callback;
            ComplaintRequest.methodName = "GetVoucherReport";
            request.page = new BasePage();
            // resultRows is replaced with a new empty list before sending, so rows from an earlier
            // report do not carry into this one.
            ComplaintRequest.resultRows = new ArrayList<>();
            // The progress dialog opens before the request is built. onPause closes it if the
            // screen is left.
            BasePage.showProgressDialog(aContext);
            String from = ComplaintRequest.fromDate;
            String to = ComplaintRequest.toDate;
            String member = ComplaintRequest.memberCode;
            // request body wrapped into the SOAP envelope below
            StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>VREP</REQTYPE><MOBILENO>");
            builder.append(AppConfig.mobileNumber);
            builder.append("</MOBILENO><SMSPWD>");
            builder.append(AppConfig.smsPassword.trim());
            builder.append("</SMSPWD><MEMBERCODE>");
            builder.append(xmlText(member));
            builder.append("</MEMBERCODE><FDT>");
            builder.append(xmlText(from));
            builder.append("</FDT><TDT>");
            builder.append(xmlText(to));
            builder.append("</TDT><WT>");
            builder.append(page);
            builder.append("</WT></MRREQ>");
            String requestXml = builder.toString();
            String methodName = ComplaintRequest.methodName;
            // The request XML is wrapped in a SOAP envelope for GetVoucherReport and kept in the
            // static requestEnvelope.
            ComplaintRequest.requestEnvelope = BasePage.buildSoapEnvelope(requestXml, methodName);
            try {
                // No separator is added, so any slash before service.asmx must already end
                // baseUrl.
                String url = ServerConfig.baseUrl + "service.asmx";
                // The success handler and the error listener both receive the same
                // ComplaintRequest, which carries the callback and page set above.
                ResponseHandler responseHandler = new ResponseHandler(8, request);
                TaggedListener errorListener = new TaggedListener(5, request);
                NetworkRequest soapRequest = new SoapRequest(1, url, responseHandler, errorListener, 18);
                soapRequest.retryPolicy = new RetryPolicy(0);
                AppController.getInstance().addToRequestQueue(soapRequest, "Voucher_Req");
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.logException(e);
            }

        } else { BasePage.showErrorMessage(aContext, R.drawable.nonet, getResources().getString(R.string.nonetwork)); } }

    /**
     * Returns null for null input; otherwise HTML-escapes the value, e.g. "A&B" becomes "A&amp;B".
     */
    private static String xmlText(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onWalletSelected(int apiResponseCode) {
        // The page sent is the static wallet index, 1 after onCreate. Exceptions are printed and
        // swallowed.
        try{
            int walletId = BaseActivity.selectedWalletIndex;
            fetchVoucherReport(this,walletId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public final void onBackPressed() {
        if ((drawerLayout != null) && drawerLayout.isDrawerOpen(GravityCompat.START)) { drawerLayout.closeDrawer(GravityCompat.START); } else {
            Intent nextIntent = null;
            // The comparison is exact and case-sensitive: Homepage leads to HomePage and
            // VoucherEntry leads to VoucherEntry. In each case this screen finishes before the
            // next one starts.
            if (activityName.equals("Homepage")) {
                finish();
                nextIntent = new Intent(this, HomePage.class);
                nextIntent.addFlags(67108864);
                startActivity(nextIntent);
            }else if(activityName.equals("VoucherEntry")){
                finish();
                nextIntent = new Intent(this, VoucherEntry.class);
                nextIntent.addFlags(67108864);
                startActivity(nextIntent);
            }
        } }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(
                AmountState.currentLevel >= AmountState.requiredLevel
                        ? R.menu.main_menu2 : R.menu.main_menu22, menu);
        return true; }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.logout)
            BaseActivity.logout(this);
        else if (menuItem.getItemId() == R.id.home) moveToHome(this);
        return true; }

    @Override
    public final void onPause() {
        super.onPause();
        // Closing the progress dialog here keeps it from staying on screen after leaving
        // mid-request, for example by pressing back.
        BasePage.closeProgressDialog();
    }
}
