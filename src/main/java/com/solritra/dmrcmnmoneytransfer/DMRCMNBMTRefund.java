/*
 * Runs a transaction report screen. The user enters a sender mobile, recipient mobile or
 * transaction ID and picks a date range, and a search menu tap or a page selection sends a DMRTRP
 * request. Its answer goes, with a new empty list, to ActionCallback kind 18. The date range lives
 * in static fields: onCreate sets both ends to today, and onDateRangeSet replaces them.
 */
package com.solritra.dmrcmnmoneytransfer;

import app.listener.ViewClickHandler;

import config.ServerConfig;

import app.callbacks4.ActionCallback;

import app.util.AppConfig;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvalia.BasePage;

import pager.BankAdapter;
import app.callbacks3.ReportAdapter;

import callbacks.DatePickListener;

import java.util.ArrayList;
import java.util.Calendar;

import datepicker.DatePickerDialog2;
import datepicker.DatePickerListener;

import app.tasks.ConfigBuilder;

import state.AmountState;

public class DMRCMNBMTRefund extends DMRCMNBasePage
implements DatePickerListener, DatePickListener {
    public ViewPager viewPager;
    public EditText recipientMobileEdit;
    public EditText senderMobileEdit;
    public BankAdapter tabAdapter;
    public EditText transactionIdEdit;
    public TextView dateRangeText;
    /**
     * Static, so the range is shared by every instance and outlives one activity object. Months
     * are stored 1-based, because both onCreate and onDateRangeSet add 1 to a 0-based month.
     */
    public static int fromYear;
    public static int fromMonth;
    public static int fromDay;
    public static int toYear;
    public static int toMonth;
    public static int toDay;
    public Calendar calendar;
    public ReportAdapter reportAdapter;
    /** The report pages that ActionCallback (kind 18, the refund list answer) builds and shows. */
    public pager.OtpPresenter dataHelper;


    /**
     * Left empty because this screen ignores delete results.
     */
    @Override
    public final void onDeleteResult(String response, int position, String value, ArrayList list) {
    }

    /**
     * Selecting a page runs the report again with whatever is currently in the inputs.
     */
    @Override
    public final void onItemSelected(int position) {
        fetchTransactionReport();
    }

    @Override
    public final void onDateRangeSet(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        fromDay = startDay;
        // The picker gives 0-based months, so month index 2 is stored and shown as 3.
        fromMonth = startMonth + 1;
        fromYear = startYear;
        toDay = endDay;
        toMonth = endMonth + 1;
        toYear = endYear;
        this.dateRangeText.setText(fromDay + "/" + fromMonth + "/" + fromYear + " - " + toDay + "/" + toMonth + "/" + toYear);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Finds the date picker by its tag and, if it still exists, points its listener at this
        // instance so a pick reaches the current activity.
        DatePickerDialog2 datePickerDialog2 = (DatePickerDialog2) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (datePickerDialog2 != null) {
            datePickerDialog2.listener = this;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492974);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.recipientMobileEdit = (EditText) findViewById(R.id.transaction_recipient_mobile_number_edit);
        this.senderMobileEdit = (EditText) findViewById(R.id.transaction_sender_mobile_edt_mn);
        this.transactionIdEdit = (EditText) findViewById(R.id.transaction_trnid_edt_mn);
        this.dateRangeText = (TextView) findViewById(R.id.transaction_date_edt_mn);
        this.calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from 0, so 1
        // is added, and the default range is today to today.
        fromYear = this.calendar.get(1);
        fromMonth = this.calendar.get(2) + 1;
        fromDay = this.calendar.get(5);
        toYear = fromYear;
        toMonth = fromMonth;
        toDay = fromDay;
        this.dateRangeText.setText(fromDay + "/" + fromMonth + "/" + fromYear + " - " + toDay + "/" + toMonth + "/" + toYear);
        // Taps on the date text go to ViewClickHandler with code 24.
        this.dateRangeText.setOnClickListener(new ViewClickHandler(24, (Object) this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623940, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_search) {
            fetchTransactionReport();
        }
        // Returns true for every item, so each one counts as handled even when it is not the
        // search item.
        return true;
    }

    /**
     * Checks the inputs in order and stops with a message at the first failure. At least one of
     * transaction ID or sender mobile is needed, and any mobile that is entered must be exactly 10
     * characters long; only the length is checked. For example, a transaction ID with both mobiles
     * blank passes. If BasePage.isDateRangeValid says no, the method returns without a message of
     * its own here.
     */
    public final void fetchTransactionReport() {
        String senderMobile = this.senderMobileEdit.getText().toString();
        String recipientMobile = this.recipientMobileEdit.getText().toString();
        String transactionId = this.transactionIdEdit.getText().toString();

        // Dates are built as day/month/year without zero padding, so day 5 of month 3 gives "5/"
        // then "3/" then the year.
        String dateRange = fromDay + "/" + fromMonth + "/" + fromYear;
        String toDate = toDay + "/" + toMonth + "/" + toYear;

        if (!transactionId.isEmpty() || !senderMobile.isEmpty()) {
            if (senderMobile.isEmpty() || senderMobile.length() == 10) {
                if (recipientMobile.isEmpty() || recipientMobile.length() == 10) {
                    BasePage basePage = new BasePage();
                    if (BasePage.isDateRangeValid(this, fromMonth, fromYear, fromDay, toMonth, toYear, toDay)) {
                        try {
                            // Offline leads to the error dialog with a string resource and no
                            // request.
                            if (!BasePage.isNetworkConnected(this)) {
                                new DMRCMNBasePage();
                                DMRCMNBasePage.showErrorDialog(this, getResources().getString(2131886214));
                                return;
                            }
                            ArrayList transactionList = new ArrayList<>();
                            // Besides the date range and inputs, ST is always -2 and ACNO is
                            // always empty; blank inputs are sent as empty elements.
                            String xmlRequest = "<MRREQ><REQTYPE>DMRTRP</REQTYPE><MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword + "</SMSPWD>" + "<FDT>" + dateRange + "</FDT><TDT>" + toDate + "</TDT><ST>-2</ST><SMN>" + senderMobile + "</SMN><RMN>" + recipientMobile + "</RMN><TRNID>" + transactionId + "</TRNID><ACNO></ACNO><SPTP>" + AmountState.serviceType + "</SPTP></MRREQ>";
                            basePage = new BasePage();
                            String buildSoapEnvelope = BasePage.buildSoapEnvelope(xmlRequest, "DMRCMN_TransactionReport");
                            BasePage.showProgress(this);
                            ConfigBuilder request = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
                            request.localeTag = "application/soap+xml";
                            request.data = buildSoapEnvelope.getBytes();
                            request.value = "DMRCMN_TransactionReport";
                            request.flags = 3;
                            // Progress was shown just before. The new empty list and this activity
                            // go to ActionCallback kind 18, which handles the answer.
                            request.build().execute(new ActionCallback(18, this, transactionList, false));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                DMRCMNBasePage.showErrorDialog(this, "Please Enter 10 Digit Recepient Mobile No");
                return;
            }
            DMRCMNBasePage.showErrorDialog(this, "Please Enter 10 Digit Sender Mobile No");
            return;
        }
        DMRCMNBasePage.showErrorDialog(this, "Please Enter Sender Mobile No OR Trn ID");
    }
}
