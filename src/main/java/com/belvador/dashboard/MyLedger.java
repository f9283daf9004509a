/*
 * Collects a date range for the user's own ledger and sends the GetMemberLedger request. onCreate
 * sets both dates to today and hands the two date views and the search button to
 * LedgerClickListener in modes 0, 1 and 2. loadLedger and loadMyLedger build the request from
 * fromDate, toDate and a wallet index, then queue it on AppController's request queue. Replies go
 * to ResponseHandler mode 12 and errors to ResponseRouter mode 5. The wallet index starts at 1,
 * and a wallet selection reruns the request with BaseActivity.selectedWalletIndex.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.interfaces.TopupHandler;

import crash.CrashHandler;

import app.recharge.LedgerClickListener;
import app.recharge.ResponseHandler;
import app.recharge.ResponseRouter;
import app.recharge.SoapRequest;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import logging.ErrorLogger;

import network.NetworkRequest;

import app.util.AppConfig;

import retry.RetryPolicy;

import state.AmountState;

import titles.TitleHelper;

import java.util.Calendar;

public class MyLedger extends BaseActivity implements TopupHandler {

    public static TextView fromDateView;
    public static TextView toDateView;
    public Button submitBtn;
    public static int syear, smonth, sday, eyear, emonth, eday;
    /** The range as the click listener and DateSetListener keep it: current* is the start and
     * selected* the end (set in onCreate from the s and e parts). */
    public static int currentYear, currentMonth, currentDay, selectedYear, selectedMonth, selectedDay;

    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;
    public Calendar calendar;
    public String dateView;
    public String fromDate, toDate;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ledger_input_date);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.colorPrimaryDark)));
        // Set Toolbar title
        TitleHelper.setColoredTitle("<font color='#FFFFFF'>", getResources().getString(R.string.myledger), "</font>", actionBar);
        // Sets the starting wallet, so onWalletSelected requests wallet 1 until the index changes.
        BaseActivity.selectedWalletIndex = 1;

        fromDateView = findViewById(R.id.fromDateText);
        toDateView = findViewById(R.id.toDateText);
        submitBtn = findViewById(R.id.btnSearch);

        calendar = Calendar.getInstance();
        syear = calendar.get(Calendar.YEAR);
        // The zero-based Calendar month plus 1, matching how the date text is shown.
        smonth = calendar.get(Calendar.MONTH) + 1;
        sday = calendar.get(Calendar.DAY_OF_MONTH);

        eyear = syear;
        emonth = smonth;
        eday = sday;
        currentYear = syear;
        currentMonth = smonth;
        currentDay = sday;
        selectedYear = eyear;
        selectedMonth = emonth;
        selectedDay = eday;

        dateView = sday + "/" + smonth + "/" + syear;

        fromDateView.setText(dateView);
        toDateView.setText(dateView);

        // Each view gets its own listener instance, distinguished only by the mode number.
        fromDateView.setOnClickListener(new LedgerClickListener(MyLedger.this, 0));
        toDateView.setOnClickListener(new LedgerClickListener(MyLedger.this, 1));
        submitBtn.setOnClickListener(new LedgerClickListener(MyLedger.this, 2));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AmountState.currentLevel >= AmountState.requiredLevel ? R.menu.menu_main : R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            logout(MyLedger.this);
        }

        if (item.getItemId() == R.id.action_download) {
            startDownload(MyLedger.this);
        }
        return true;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onWalletSelected(int walletindex) {
        // Reruns the request with the shared BaseActivity.selectedWalletIndex rather than the
        // walletindex argument; exceptions are only printed.
        try {
            loadMyLedger(BaseActivity.selectedWalletIndex);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** LedgerClickListener's name for loadMyLedger. */
    public void loadLedger(final int i) {
        loadMyLedger(i);
    }

    public void loadMyLedger(final int i) {
        try {
            // Shows the progress indicator before the request is built.
            BasePage.showProgress(MyLedger.this);

            String strpara;
            // The third argument is always an empty string here; fromDate and toDate are read as
            // they stand at call time.
            strpara = AppConfig.buildLedgerRequest(fromDate, toDate, "", i);

            // Wraps the parameters under the GetMemberLedger method name, the same name
            // MemberLedger uses for its member ledger request.
            strpara = BasePage.buildRequest(strpara, "GetMemberLedger");
            ResponseHandler responseHandler = new ResponseHandler(12, MyLedger.this);
            ResponseRouter errLis = new ResponseRouter(5, MyLedger.this);
            // Replies go to responseHandler and failures to errLis; SoapRequest mode 7 carries the
            // built parameters.
            NetworkRequest myReq = new SoapRequest(7, errLis, responseHandler, strpara);
            myReq.retryPolicy = new RetryPolicy(60000);

            // The tag names this request in the shared queue.
            AppController.getInstance().addToRequestQueue(myReq, "MyLedger_Req");

        } catch (Exception ex) {
            ex.printStackTrace();
            ErrorLogger.log(ex);
        }

    }

    @Override
    public void onBackPressed() {

        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Finishes, then reopens ReportList with CLEAR_TOP.
            finish();
            Intent intent = new Intent(MyLedger.this, ReportList.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
