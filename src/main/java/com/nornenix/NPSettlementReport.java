/*
 * Sets up the settlement report filter: a status spinner fed from two parallel string arrays, and
 * a from-date and a to-date that both start at today. statusCodeMap maps each shown status label
 * to the id at the same array position. Taps on the dates go to SettlementDateClickListener, given
 * 0 for the from-date and 1 for the to-date, and the view button goes to ActionClickListener2
 * together with both date TextViews. Back runs the inherited back handling and then reopens
 * NPReportList.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.StringListAdapter;

import app.callbacks3.ActionClickListener2;
import app.callbacks3.SettlementDateClickListener;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.G1_2;
import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class NPSettlementReport extends MainActivity {

    public static final int DEFAULT_INDEX = 0;

    // Fields
    public Spinner statusSpinner;
    public final ArrayList settlementreportlist = new ArrayList<>();
    /**
     * Today as day/month/year without zero padding, shown in both date views at start.
     */
    public String displayedDateText;
    /**
     * The from-date string, in the same format and starting at today.
     */
    public String startDateText;
    /**
     * The to-date string, in the same format and starting at today.
     */
    public String endDateText;
    public String selectedStatus;
    /**
     * Today's date parts, with the month counted from 1.
     */
    public int currentYear;
    public int currentDay;
    public int currentMonth;
    /**
     * The to-date parts, which start equal to today's.
     */
    public int endDay;
    public int endYear;
    public int endMonth;
    public HashMap statusCodeMap;

    public NPSettlementReport() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, NPReportList.class);
        startActivity(intent);
        overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492908);

        String color = G1_2.themeColour;
        int parsedColor = Color.parseColor(color);
        ColorDrawable actionBg = new ColorDrawable(parsedColor);
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(actionBg);
        new ArrayList();
        statusCodeMap = new HashMap();

        statusSpinner = findViewById(R.id.statusSpinner);
        TextView startDateTv = findViewById(R.id.tv_fromdate);
        TextView endDateTv = findViewById(R.id.tv_todate);
        Button viewButton = findViewById(R.id.btn_view);
        // Hides the status label and shows the spinner in its place.
        findViewById(R.id.tv_status).setVisibility(View.GONE);

        if (statusSpinner != null) {
            statusSpinner.setVisibility(View.VISIBLE);
        }

        String[] statusesArray = getResources().getStringArray(R.array.np_statusOption);
        Intrinsics.checkNotNullExpressionValue(statusesArray, "resources.getStringArray(R.array.np_statusOption)");
        String[] statusesIdArray = getResources().getStringArray(R.array.np_statusID);
        Intrinsics.checkNotNullExpressionValue(statusesIdArray, "resources.getStringArray(R.array.np_statusID)");

        // The spinner gets its own list, copied from the labels array, which is left untouched.
        ArrayList pending = new ArrayList<>(Arrays.asList(statusesArray));

        int idx = 0;
        for (String statusOption : statusesArray) {
            // Label i maps to id i, so np_statusID needs at least as many entries as
            // np_statusOption or this throws ArrayIndexOutOfBoundsException; a repeated label
            // keeps the id of its last occurrence.
            statusCodeMap.put(statusOption, statusesIdArray[idx]);
            idx++;
        }
        StringListAdapter adapter = new StringListAdapter(
                this,
                pending,
                2
        );

        statusSpinner.setAdapter(adapter);

        // Date setup using Calendar
        Calendar cal = Calendar.getInstance();
        currentYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1, so month index 2 becomes 3.
        currentMonth = cal.get(Calendar.MONTH) + 1;
        currentDay = cal.get(Calendar.DAY_OF_MONTH);
        endYear = currentYear;
        endMonth = currentMonth;
        endDay = currentDay;

        // No zero padding is added, so day 5 of month 3 reads "5/3/" followed by the year.
        startDateText = currentDay + "/" + currentMonth + "/" + currentYear;
        endDateText = endDay + "/" + endMonth + "/" + endYear;

        displayedDateText = currentDay + "/" + currentMonth + "/" + currentYear;
        startDateTv.setText(displayedDateText);
        endDateTv.setText(displayedDateText);
        // Each listener gets its own TextView, with 0 for the from-date and 1 for the to-date.
        startDateTv.setOnClickListener(new SettlementDateClickListener(this, startDateTv, 0));
        endDateTv.setOnClickListener(new SettlementDateClickListener(this, endDateTv, 1));
        viewButton.setOnClickListener(new ActionClickListener2(this, startDateTv, endDateTv, 1));
    }
}
