/*
 * Transaction report screen. The user sets a date range, a status and optional sender and
 * recipient mobile numbers. The search menu item validates these and posts an MRREQ request,
 * wrapped in a SOAP envelope, to AppService.asmx. ActionCallback kind 21 handles the answer, with
 * a list to fill. The date range sits in static fields: onCreate resets them to today,
 * onDateRangeSet overwrites them, and the search reads them.
 */
package com.solritra.dmrcmnmoneytransfer;

import app.listener.ViewClickHandler;

import config.ServerConfig;

import app.callbacks4.ActionCallback;

import app.util.AppConfig;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvalia.BasePage;

import pager.OtpPresenter;
import pager.BankAdapter;

import state.AmountState;

import app.tasks.ConfigBuilder;

import java.util.ArrayList;
import java.util.Calendar;

import app.datepicker.DatePickerListener;
import app.datepicker.DatePickerDialog2;

public class DMRCMNMTReport extends DMRCMNBasePage implements DatePickerListener {

    /**
     * These are static, so every instance of the class shares them. Months are stored 1-based.
     */
    public static int toYear, toMonth, toDay, fromYear, fromMonth, fromDay;
    public double pendingAmount = 0;
    public Calendar calendar;
    public TextView mDateTv;
    public Spinner SpinSt;
    public EditText editSenderMobile, editRecipientMobile;
    public TextView emptyView;
    /** The total line under the name ActionCallback (kind 21, the report answer) fills. */
    public TextView emptyText;
    public ViewPager viewPager;
    public OtpPresenter reportAdapter;
    public BankAdapter reportFragmentAdapter;
    /**
     * The position in this list maps to the ST request code as position minus one. "All Status"
     * sends -1, "Pending" 0 and "Hold" 4.
     */
    public final String[] stArr = new String[]{"All Status", "Pending", "Success", "Failed", "Refund", "Hold"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dmr_cmn_mt_report);
        mDateTv = findViewById(R.id.dateTv);
        SpinSt = findViewById(R.id.spinSt);
        editRecipientMobile = findViewById(R.id.editRecipientMobile);
        editSenderMobile = findViewById(R.id.editSenderMobile);
        emptyView = findViewById(R.id.emptyView);
        // emptyText and emptyView are the same TextView under two names.
        emptyText = emptyView;
        viewPager = findViewById(R.id.pager);

        calendar = Calendar.getInstance();
        fromYear =  calendar.get(Calendar.YEAR);
        fromMonth = calendar.get(Calendar.MONTH) + 1;
        fromDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The range starts as a single day, today to today.
        toYear = fromYear;
        toMonth = fromMonth;
        toDay = fromDay;
        // Dates show as day/month/year without padding, for example "5/3/" followed by the year.
        String setCurrentDateText = fromDay + "/" + fromMonth + "/" + fromYear + " - " + toDay + "/" + toMonth + "/" + toYear;
        mDateTv.setText(setCurrentDateText);

        ArrayAdapter<String> adapterSt = new ArrayAdapter<>(this, R.layout.app_spinner_layout, stArr);
        SpinSt.setAdapter(adapterSt);

        mDateTv.setOnClickListener(new ViewClickHandler(25, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();



        // Only the search item triggers work. Every item, including this one, falls through to
        // return true and so counts as handled.
        if (id == R.id.action_search) {

            String fromDate = fromDay + "/" + fromMonth + "/" + fromYear;
            String toDate = toDay + "/" + toMonth + "/" + toYear;
            int st =  SpinSt.getSelectedItemPosition();
            // This turns the spinner position into the ST code described at stArr. Position 0
            // gives -1.
            st -=  1;
            String senderMobile = editSenderMobile.getText().toString(),
                    recipientMobile = editRecipientMobile.getText().toString();

            // The mobile filters are optional: an empty field passes. Any other value must be
            // exactly 10 characters, and only the length is checked, so "98765" is rejected. The
            // sender is checked first, so at most one error dialog appears.
            if ((!senderMobile.isEmpty()) && senderMobile.length() != 10) {
                DMRCMNBasePage.showErrorDialog(DMRCMNMTReport.this, "Please Enter 10 Digit Sender Mobile No");
            } else if ((!recipientMobile.isEmpty()) && recipientMobile.length() != 10) {
                DMRCMNBasePage.showErrorDialog(DMRCMNMTReport.this, "Please Enter 10 Digit Recepient Mobile No");
            } else {
                BasePage basePage=new BasePage();
                // The arguments go in month, year, day order for each end of the range. If the
                // range is rejected, no request is sent.
                if (basePage.isValidDateRange(DMRCMNMTReport.this, fromMonth, fromYear, fromDay, toMonth, toYear, toDay)) {
                    try {
                        // With no network, an error dialog appears and the method returns before
                        // the progress indicator or the request.
                        if (!BasePage.isNetworkConnected(DMRCMNMTReport.this)) {
                            new DMRCMNBasePage();
                            DMRCMNBasePage.showErrorDialog(DMRCMNMTReport.this, getResources().getString(R.string.err_network));
                            return true;
                        }


                        // This list is handed to ActionCallback as the destination for parsed
                        // results.
                        final ArrayList searchResults = new ArrayList<>();

                        // Credentials come from AppConfig and the filters from the values above.
                        // TRNID and ACNO stay empty for a report search.
                        String strrequest = "<MRREQ>"
                                + "<REQTYPE>DMRTRP</REQTYPE>"
                                + "<MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO>"
                                + "<SMSPWD>" + AppConfig.smsPassword + "</SMSPWD>"
                                + "<FDT>" + fromDate + "</FDT>"
                                + "<TDT>" + toDate + "</TDT>"
                                + "<ST>" + st + "</ST>"
                                + "<SMN>" + senderMobile + "</SMN>"
                                + "<RMN>" + recipientMobile + "</RMN>"
                                + "<TRNID></TRNID>"
                                + "<ACNO></ACNO>"
                                + "<SPTP>" + AmountState.serviceType + "</SPTP>"
                                + "</MRREQ>";

                        basePage=new BasePage();
                        // The XML is wrapped in a SOAP envelope named after the
                        // DMRCMN_TransactionReport operation, the same name later used as the
                        // request tag.
                        strrequest = basePage.buildSoapEnvelope(strrequest , "DMRCMN_TransactionReport");
                        BasePage.showProgress(this);
                        ConfigBuilder requestBuilder = AppConfig.createPostRequest(ServerConfig.baseUrl + "AppService.asmx");
                        // The body is the envelope's bytes in the platform default charset, sent
                        // as application/soap+xml with priority 3.
                        requestBuilder.contentType = "application/soap+xml";
                        requestBuilder.body = strrequest.getBytes();
                        requestBuilder.tag = "DMRCMN_TransactionReport";
                        requestBuilder.priority = 3;
                        // The request runs asynchronously. ActionCallback kind 21 gets this
                        // activity, the results list and false.
                        requestBuilder.build().execute(new ActionCallback(21, this, searchResults, false));

                    } catch (Exception ex) {
                        // Any exception thrown while building or sending is only printed, and the
                        // method still returns true.
                        ex.printStackTrace();
                    }
                }

            }
        }

        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A date picker restored under the tag "Datepickerdialog" is pointed back at this
        // instance. That way a range chosen after the activity is recreated still reaches
        // onDateRangeSet here.
        DatePickerDialog2 datePickerDialog2 = (DatePickerDialog2) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if(datePickerDialog2 != null)
            datePickerDialog2.listener = this;
    }

    @Override
    public final void onDateRangeSet(int fromYear, int fromMonth, int fromDay, int toYear, int toMonth, int toDay) {
        // The parameters shadow the static fields, hence the class prefix. The picker's months are
        // zero-based, so a picker month of 0 is stored as 1.
        DMRCMNMTReport.fromDay = fromDay;
        DMRCMNMTReport.fromMonth = (fromMonth + 1);
        DMRCMNMTReport.fromYear = fromYear;
        DMRCMNMTReport.toDay = toDay;
        DMRCMNMTReport.toMonth = (toMonth + 1);
        DMRCMNMTReport.toYear = toYear;

        // The text uses the same unpadded day/month/year format as onCreate, so the label matches
        // what the search will send.
        String setDateDescrp = DMRCMNMTReport.fromDay + "/" + DMRCMNMTReport.fromMonth + "/" + DMRCMNMTReport.fromYear + " - " + DMRCMNMTReport.toDay + "/" + DMRCMNMTReport.toMonth + "/" + DMRCMNMTReport.toYear;
        mDateTv.setText(setDateDescrp);
    }
}
