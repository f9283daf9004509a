/*
 * Sets up the wallet report search form: a status spinner with its text-to-id map, two date fields
 * that start at today, and a search button. It uses the same layout number as the utility
 * transaction report but does not change the operator row or the search box. Date taps go to
 * WalletReportDateClickListener, and the button goes to SubmitClickListener with mode 4. Both
 * listeners get this activity and work on its public fields.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.StringListAdapter;

import app.callbacks3.SubmitClickListener;
import app.callbacks3.WalletReportDateClickListener;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

public class NPWalletReport extends MainActivity {
    /** Read by the listeners before they use this screen; carries no meaning of its own. */
    public static final int defaultValue = 0;

    public Spinner statusSpinner;
    /**
     * Maps each display text of np_statusOption to the id at the same index of np_statusID.
     */
    public HashMap statusMap;
    public String fromDate, toDate;
    /** The status code (fromDateString) and to-date (toDateString) of the search, as SubmitClickListener keeps them. */
    public String fromDateString, toDateString;
    public final ArrayList wallet_items=new ArrayList();
    /**
     * Starts as null, not "-1" as on the utility report screen.
     */
    public String selectedStatusId;
    /**
     * month and toMonth are 1-based; the to* fields start equal to the from-date fields.
     */
    public int year, month, day,toYear, toMonth, toDay;
    public String selectedDate;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492908);
        int themeColor = Color.parseColor(G1_2.themeColour);
        ColorDrawable colorDrawable = new ColorDrawable(themeColor);
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);

        ArrayList transactionList = new ArrayList();
        statusMap = new HashMap();
        statusSpinner = findViewById(R.id.spinnerstatus);
        TextView fromDateEt = findViewById(R.id.fromdateid);
        TextView toDateEt= findViewById(R.id.todateid);

        Button searchBtn = (Button) findViewById(R.id.report_searchId);
        EditText searchet = findViewById(R.id.editTextSearch);


        String[] statusArray = getResources().getStringArray(R.array.np_statusOption);
        Intrinsics.checkNotNullExpressionValue((Object) statusArray, "resources.getStringArray(R.array.np_statusOption)");
        String[] statusID = getResources().getStringArray(R.array.np_statusID);
        Intrinsics.checkNotNullExpressionValue((Object) statusID, "resources.getStringArray(R.array.np_statusID)");

        ArrayList statusArrayList = new ArrayList(Arrays.asList(Arrays.copyOf(statusArray, statusArray.length)));
        int length = statusArray.length;
        // np_statusID needs at least as many entries as np_statusOption, or the index throws. A
        // repeated display text keeps only the id of its last occurrence.
        for (int i = 0; i < length; i++) {
            HashMap hashMap = statusMap;
            Intrinsics.checkNotNull(hashMap);
            String str = statusArray[i];
            Intrinsics.checkNotNullExpressionValue((Object) str, "statusArray[i]");
            String str2 = statusID[i];
            Intrinsics.checkNotNullExpressionValue((Object) str2, "statusID[i]");
            hashMap.put(str, str2);
        }
        // The spinner lists the display texts in np_statusOption order, which matches the order of
        // their ids.
        StringListAdapter statusAdapter  = new StringListAdapter(this, statusArrayList, 2);
        Spinner spinner2 = statusSpinner;
        Intrinsics.checkNotNull(spinner2);
        spinner2.setAdapter(statusAdapter);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so index 0 becomes month 1. The dates are written
        // day/month/year with no zero padding.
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



        // Code 0 marks the from-date field and code 1 the to-date field; each listener gets its
        // field so it can write the chosen date.
        fromDateEt.setOnClickListener(new WalletReportDateClickListener(this,fromDateEt,0));

        toDateEt.setOnClickListener(new WalletReportDateClickListener(this,toDateEt,1));
        // Mode 4 passes both date fields and the search box to SubmitClickListener.
        searchBtn.setOnClickListener(new SubmitClickListener(this,fromDateEt,toDateEt,searchet,4));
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
