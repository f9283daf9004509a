/*
 * Search form for the aepsfundtransferreport title. It uses the same topuplist layout as
 * TopupList, but the autocomplete input is hidden and the status spinner is shown. The range
 * starts at today and is kept in this class's own static fields. Clicks on the range text and the
 * search button go to TopupReceiveListClickListener modes 0 and 1, and a chosen range comes back
 * through onDateRangeSet. Back returns to ReportList.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import state.AmountState;
import crash.CrashHandler;
import app.datepicker.DatePickerListener;
import logging.ErrorLogger;
import app.recharge.TopupReceiveListClickListener;

import registerReceiver.XmlBuilder;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.util.Calendar;

public class TopupReceiveList extends BaseActivity implements DatePickerListener {
    /**
     * Spinner rows appear in this order, with position 0 being All Status, so reordering changes
     * which position means which status.
     */
    public final String[] statusOptions = {"All Status", "Accepted", "Rejected", "Pending"};
    public Spinner statusSpinner;
    public TextView dateRangeText;
    public Calendar calendar;
    public String fromDateText;
    public String toDateText;
    /** The picked range texts as TopupReceiveListClickListener keeps them. */
    public String fromDate, toDate;
    /**
     * These are static and separate from TopupList's fields of the same names; months are 1-based.
     */
    public static int startYear, startMonth, startDay, endYear, endMonth, endDay;
    public Button searchButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topuplist);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.theme_main)));
        String styledText = "<font color='#FFFFFF'>";
        String head = getResources().getString(R.string.aepsfundtransferreport);
        String space = "</font>";
        XmlBuilder.styleTitle(styledText, head, space, actionBar);

        statusSpinner = findViewById(R.id.statusSpinner);
        dateRangeText = findViewById(R.id.dateRangeText);
        AutoCompleteTextView searchInput = findViewById(R.id.searchInput);
        // Only the view is hidden; no adapter or listener is set on it here.
        searchInput.setVisibility(View.GONE);
        searchButton = findViewById(R.id.searchButton);

        // Default date: Today
        calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so the month is stored and shown one higher. Start and end
        // both begin at today.
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        endYear = startYear;
        endMonth = startMonth;
        endDay = startDay;

        dateRangeText.setText(startDay + "/" + startMonth + "/" + startYear +
                " - " + endDay + "/" + endMonth + "/" + endYear);

        // Each option is shown with status_spinner_item. No selection is made in code, so the
        // spinner starts at position 0, All Status.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.status_spinner_item, statusOptions);
        statusSpinner.setAdapter(adapter);

        dateRangeText.setOnClickListener(new TopupReceiveListClickListener(this, 0));

        searchButton.setOnClickListener(new TopupReceiveListClickListener(this, 1));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            if (AmountState.currentLevel >= AmountState.requiredLevel) {
                inflater.inflate(R.menu.home_page, menu);
            } else {
                inflater.inflate(R.menu.home_page_other, menu);
            }
        } catch (NumberFormatException e) {
            ErrorLogger.logException(e);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            logout(this);
        } else if (item.getItemId() == R.id.action_menu) {
            navigateHome(this);
        }

        return true;
    }

    @Override
    public void onDateRangeSet(int startY, int startM, int startD,
                               int endY, int endM, int endD) {
        startDay = startD;
        // Months are stored one above the values passed in, matching onCreate, and the text is
        // rebuilt as day/month/year for both ends.
        startMonth = startM + 1;
        startYear = startY;

        endDay = endD;
        endMonth = endM + 1;
        endYear = endY;

        dateRangeText.setText(startDay + "/" + startMonth + "/" + startYear +
                " - " + endDay + "/" + endMonth + "/" + endYear);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Unlike TopupList, this calls super.onBackPressed before starting ReportList with
            // FLAG_ACTIVITY_CLEAR_TOP.
            super.onBackPressed();
            Intent i = new Intent(TopupReceiveList.this, ReportList.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }
}
