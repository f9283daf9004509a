/*
 * Sets up the credit-card report search form in its own layout, with view ids prefixed np_credit.
 * It fills a status spinner and its text-to-id map, sets both date fields to today and makes sure
 * the spinner is visible. Date taps go to DatePickerClickListener, and the search button goes to
 * SubmitClickListener with mode 5. Both listeners get this activity and work on its public fields.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.StringListAdapter;

import app.callbacks3.DatePickerClickListener;
import app.callbacks3.SubmitClickListener;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.G1_2;
import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class NP_IPCreditcardReport extends MainActivity{
    /** Read by the listeners before they use this screen; carries no meaning of its own. */
    public static final int defaultValue = 0;

    public Spinner statusSpinner;
    /**
     * Maps each display text of np_statusOption to the id at the same index of np_statusID.
     */
    public HashMap statusMap;
    public final ArrayList items = new ArrayList();
    public String fromDate, toDate;
    /** The status code (fromDateString) and to-date (toDateString) of the search, as SubmitClickListener keeps them. */
    public String fromDateString, toDateString;
    /**
     * Stays null until something assigns it; the spinner does not set it here.
     */
    public String selectedStatusId;
    /**
     * month and toMonth are 1-based, and both dates start as today.
     */
    public int year, month, day,toYear, toMonth, toDay;
    public String selectedDate;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492903);
        int themeColor = Color.parseColor(G1_2.themeColour);
        ColorDrawable colorDrawable = new ColorDrawable(themeColor);
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        ArrayList transactionList = new ArrayList();
        statusMap = new HashMap();
        statusSpinner = findViewById(R.id.np_creditspinnerstatus);
        TextView fromDateEt = findViewById(R.id.np_creditfromdate);
        TextView toDateEt = findViewById(R.id.np_credittodate);
        Button searchBtn = (Button) findViewById(R.id.np_creditreport_searchId);
        EditText searchet = findViewById(R.id.np_credittextsearch);

        // The spinner is made visible only when it was found, but checkNotNull further down still
        // throws if the layout has no spinner.
        Spinner spinner = this.statusSpinner;
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
        String[] statusArray = getResources().getStringArray(R.array.np_statusOption);
        Intrinsics.checkNotNullExpressionValue((Object) statusArray, "resources.getStringArray(R.array.np_statusOption)");
        String[] statusID = getResources().getStringArray(R.array.np_statusID);
        Intrinsics.checkNotNullExpressionValue((Object) statusID, "resources.getStringArray(R.array.np_statusID)");

        ArrayList statusArrayList = new ArrayList(Arrays.asList(Arrays.copyOf(statusArray, statusArray.length)));
        int length = statusArray.length;
        // np_statusID needs at least as many entries as np_statusOption, or the index throws. A
        // repeated display text keeps only its last id.
        for (int i = 0; i < length; i++) {
            HashMap hashMap = statusMap;
            Intrinsics.checkNotNull(hashMap);
            String str = statusArray[i];
            Intrinsics.checkNotNullExpressionValue((Object) str, "statusArray[i]");
            String str2 = statusID[i];
            Intrinsics.checkNotNullExpressionValue((Object) str2, "statusID[i]");
            hashMap.put(str, str2);
        }
        StringListAdapter statusAdapter = new StringListAdapter(this, statusArrayList, 2);
        Spinner spinner2 = statusSpinner;
        Intrinsics.checkNotNull(spinner2);
        spinner2.setAdapter(statusAdapter);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. With no padding, day 5 in month index 2
        // becomes "5/3/" followed by the year.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        toYear = this.year;
        toMonth = this.month;
        toDay = this.day;
        fromDate = this.day + "/" + this.month + "/" + this.year;
        toDate = this.toDay + "/" + this.toMonth + "/" + this.toYear;
        selectedDate=this.day + "/" + this.month + "/" + this.year;
        fromDateEt.setText(this.selectedDate);
        toDateEt.setText(this.selectedDate);

        // Code 0 marks the from-date field and code 1 the to-date field; each listener gets the
        // field it writes the picked date into.
        fromDateEt.setOnClickListener(new DatePickerClickListener(this,fromDateEt,0));

        toDateEt.setOnClickListener(new DatePickerClickListener(this,toDateEt,1));
        // Mode 5 passes both date fields and the credit-card search box to SubmitClickListener.
        searchBtn.setOnClickListener(new SubmitClickListener(this,fromDateEt,toDateEt,searchet,5));
    }

    /**
     * After the default back handling, the report list screen opens with a slide-from-left
     * animation.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }
}
