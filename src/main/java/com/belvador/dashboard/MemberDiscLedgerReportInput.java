/*
 * Collects a from/to date range for the member discount ledger report. onCreate sets both ends to
 * today and writes them as day/month/year text into the two date views. It then gives the from
 * view, the to view and the submit button to DiscLedgerReportClickListener with modes 0, 1 and 2.
 * The date fields are static, so that listener can read and update them. The member name box from
 * the shared search layout is hidden here. Back closes the drawer if it is open, otherwise it
 * returns to ReportList.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import app.recharge.DiscLedgerReportClickListener;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import state.AmountState;

import titles.TitleHelper;

import java.util.Calendar;

public class MemberDiscLedgerReportInput extends BaseActivity {

    public static TextView fromDateView;
    public static TextView toDateView;
    public Button submitBtn;
    /**
     * Static, so one copy is shared by every instance and by code that holds no reference to the
     * activity; onCreate overwrites them each time the screen is created.
     */
    public static int syear, smonth, sday, eyear, emonth, eday;
    /** The range as the click listener and DateSetListener keep it: current* is the start and
     * selected* the end (set in onCreate from the s and e parts). */
    public static int currentYear, currentMonth, currentDay, selectedYear, selectedMonth, selectedDay;

    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;
    public Calendar calendar;
    public String dateView;
    public String fromDate, toDate;
    /** The picked from and to date texts as DiscLedgerReportClickListener keeps them. */
    public String userId, userType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_date_layout);
        // Installs CrashHandler only when the current default handler is not already one, so
        // re-creating the activity does not swap in a fresh handler each time.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.colorPrimaryDark)));
        // Set Toolbar title
        TitleHelper.setColoredTitle("<font color='#FFFFFF'>", getResources().getString(R.string.memberdiscledgerreport), "</font>", actionBar);

        fromDateView = findViewById(R.id.fromDateText);
        toDateView = findViewById(R.id.toDateText);
        submitBtn = findViewById(R.id.btnSearchdt);

        calendar = Calendar.getInstance();
        syear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the usual 1 to 12 numbering used in the
        // displayed text.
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

        // The text has no zero padding: a day of 5 in month 3 renders as 5/3/ followed by the
        // year.
        dateView = sday + "/" + smonth + "/" + syear;

        fromDateView.setText(dateView);
        toDateView.setText(dateView);

        fromDateView.setOnClickListener(new DiscLedgerReportClickListener(MemberDiscLedgerReportInput.this, 0));
        toDateView.setOnClickListener(new DiscLedgerReportClickListener(MemberDiscLedgerReportInput.this, 1));

        ((AutoCompleteTextView) findViewById(R.id.autoMemberName)).setVisibility(View.GONE);

        submitBtn.setOnClickListener(new DiscLedgerReportClickListener(MemberDiscLedgerReportInput.this, 2));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Users whose AmountState level is at least the required level get menu_main; everyone
        // else gets menu_main2.
        getMenuInflater().inflate(AmountState.currentLevel >= AmountState.requiredLevel ? R.menu.menu_main : R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            logout(MemberDiscLedgerReportInput.this);
        }

        if (item.getItemId() == R.id.action_download) {
            startDownload(MemberDiscLedgerReportInput.this);
        }
        // Returns true for every item, including ones handled by neither branch.
        return true;

    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
                // finish() runs before ReportList is started; CLEAR_TOP brings an existing
                // ReportList forward and drops the activities above it instead of stacking another
                // copy.
                finish();
                Intent intent = new Intent(MemberDiscLedgerReportInput.this, ReportList.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
        }
    }
}
