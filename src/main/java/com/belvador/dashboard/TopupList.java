/*
 * Search form for the aepsfundreceivereport title. The range starts at today, a member is picked
 * from suggestions in the autocomplete input, and the status spinner of the shared topuplist
 * layout is hidden. Clicks on the range text and the search button go to TopupListClickListener
 * modes 0 and 1, and picks from the input go to ItemClickListener mode 5. A chosen range comes
 * back through onDateRangeSet. The range lives in static fields, so every instance shares it and
 * it keeps its value between screens.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import state.AmountState;
import crash.CrashHandler;
import app.datepicker.DatePickerListener;
import logging.ErrorLogger;
import app.recharge.ItemClickListener;
import app.recharge.TopupListClickListener;
import app.adapters.MultiViewAdapter;

import registerReceiver.XmlBuilder;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Calendar;

public class TopupList extends BaseActivity implements DatePickerListener {
    public TextView dateRangeText;
    public Calendar calendar;
    public String fromDateText;
    public String toDateText;
    /**
     * Months here are 1-based, one above the Calendar and picker values they come from.
     */
    public static int startYear, startMonth, startDay, endYear, endMonth, endDay;
    public AutoCompleteTextView searchInput;
    public MultiViewAdapter suggestionAdapter;
    public Button searchButton;
    public ArrayList suggestions = null;
    public String searchText = "";
    /** The names ItemClickListener and TopupListClickListener use for the member suggestions
     * adapter (set in onCreate), the picked member code and the picked range. */
    public MultiViewAdapter adapter;
    public String memberFilter = "";
    public String fromDate, toDate;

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
        String head = getResources().getString(R.string.aepsfundreceivereport);
        String space = "</font>";
        XmlBuilder.styleTitle(styledText, head, space, actionBar);
        dateRangeText = findViewById(R.id.dateRangeText);
        Spinner statusSpinner = findViewById(R.id.statusSpinner);
        statusSpinner.setVisibility(View.GONE);
        searchInput = findViewById(R.id.searchInput);
        searchInput.requestFocus();

        suggestions = new ArrayList<>();
        searchButton = findViewById(R.id.searchButton);

        // Default date: Today
        calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the stored month is one higher: month index 2 is stored
        // and shown as 3.
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        endYear = startYear;
        endMonth = startMonth;
        endDay = startDay;

        // Both ends are shown as day/month/year with no zero padding. Start and end are equal
        // until a range is picked.
        dateRangeText.setText(startDay + "/" + startMonth + "/" + startYear +
                " - " + endDay + "/" + endMonth + "/" + endYear);

        dateRangeText.setOnClickListener(new TopupListClickListener(this, 0));

        // Replaces the empty list created above with loadSuggestions for an empty search text.
        // Both the adapter and its alias field get this list.
        suggestions = loadSuggestions(this, "");
        suggestionAdapter = new MultiViewAdapter(this, suggestions, 0);
        adapter = suggestionAdapter;

        // Suggestions appear only after three characters are typed.
        searchInput.setThreshold(3);
        searchInput.setAdapter(suggestionAdapter);

        searchInput.setOnItemClickListener(new ItemClickListener(5, this));

        searchButton.setOnClickListener(new TopupListClickListener(this, 1));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Any progress dialog is closed whenever the screen pauses, including when the user moves
        // to another screen.
        BasePage.closeProgressDialog();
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
        // Both months are stored one above the value passed in, matching the +1 applied to
        // Calendar.MONTH in onCreate. The text is then rebuilt in the same format.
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
            // This screen is finished before ReportList is started with FLAG_ACTIVITY_CLEAR_TOP,
            // so back always lands on the reports list.
            finish();
            Intent i = new Intent(TopupList.this, ReportList.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

}
