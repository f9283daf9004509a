/*
 * Filter screen for the UPI report: it themes the action bar, offers a status spinner and today's
 * date as both ends of the range, and hands the chosen values to the submit listener. The operator
 * label, the filter row and the search box are hidden, leaving status and dates. statusCodes maps
 * the labels of two option arrays to their ids.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.StringListAdapter;

import app.callbacks3.PaytmDateClickListener;
import app.callbacks3.SubmitClickListener;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.G1_2;
import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class NPPaytmUPIReport extends MainActivity {
    public static final int DEFAULT_FILTER = 0;

    /**
     * Label to id for both the status options and the status type options; a label found in both
     * keeps the type id, which is written second.
     */
    public HashMap statusCodes;
    public Spinner statusSpinner;
    public TextView operatorLabel;
    public int currentYear;
    public int currentMonth;
    public int currentDay;
    public int savedYear;
    public int savedMonth;
    public int savedDay;
    public String selectedDate;
    public String fromDate;
    public String savedToDate;
    public String selectedCode;
    public final ArrayList selectedItems;
    /** The report rows ResponseRouter collects from the reply before the list screen opens. */
    public final ArrayList reportList = new ArrayList();

    public NPPaytmUPIReport() {
        new LinkedHashMap();
        this.selectedCode = "-1";
        this.selectedItems = new ArrayList();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131493100);
        int color = Color.parseColor(G1_2.themeColour);
        ColorDrawable drawable = new ColorDrawable(color);
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(drawable);
        this.statusCodes = new HashMap();
        this.statusSpinner = (Spinner)this.findViewById(2131297757);
        TextView fromDateView = (TextView)this.findViewById(2131297401);
        TextView toDateView = (TextView)this.findViewById(2131297402);
        View operatorView = this.findViewById(2131297686);
        Intrinsics.checkNotNullExpressionValue(operatorView, "findViewById<TextView>(R.id.txt_oprlist)");
        this.operatorLabel = (TextView)operatorView;
        Button submitButton = (Button)this.findViewById(2131296500);
        EditText searchText = (EditText)this.findViewById(2131296991);
        ((LinearLayout)this.findViewById(2131296941)).setVisibility(8);
        searchText.setVisibility(8);
        String[] statusOptions = this.getResources().getStringArray(2130903056);
        Intrinsics.checkNotNullExpressionValue(statusOptions, "resources.getStringArray(R.array.np_statusOption)");
        String[] statusIds = this.getResources().getStringArray(2130903055);
        Intrinsics.checkNotNullExpressionValue(statusIds, "resources.getStringArray(R.array.np_statusID)");
        ArrayList statusList = new ArrayList(Arrays.asList(Arrays.copyOf(statusOptions, statusOptions.length)));
        String[] statusTypeOptions = this.getResources().getStringArray(2130903058);
        Intrinsics.checkNotNullExpressionValue(statusTypeOptions, "resources.getStringArray\u2026.array.np_statusttOption)");
        String[] statusTypeIds = this.getResources().getStringArray(2130903057);
        Intrinsics.checkNotNullExpressionValue(statusTypeIds, "resources.getStringArray(R.array.np_statusttID)");
        new ArrayList(Arrays.asList(Arrays.copyOf(statusTypeOptions, statusTypeOptions.length)));
        TextView label = this.operatorLabel;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        }

        label.setVisibility(8);

        for (int index = 0; index < statusOptions.length; ++index) {
            HashMap codes = this.statusCodes;
            Intrinsics.checkNotNull(codes);
            String option = statusOptions[index];
            Intrinsics.checkNotNullExpressionValue(option, "statusArray[i]");
            String statusId = statusIds[index];
            Intrinsics.checkNotNullExpressionValue(statusId, "statusID[i]");
            codes.put(option, statusId);
        }

        // The spinner lists only the status options, although statusCodes also holds the type
        // labels.
        StringListAdapter statusAdapter = new StringListAdapter(this, statusList, 2);
        Spinner spinner = this.statusSpinner;
        Intrinsics.checkNotNull(spinner);
        spinner.setAdapter(statusAdapter);

        // Same pairing by position, so statusTypeIds must be at least as long as
        // statusTypeOptions.
        for (int index = 0; index < statusTypeOptions.length; ++index) {
            HashMap codes = this.statusCodes;
            Intrinsics.checkNotNull(codes);
            String option = statusTypeOptions[index];
            Intrinsics.checkNotNullExpressionValue(option, "statusttArray[i]");
            String statusId = statusTypeIds[index];
            Intrinsics.checkNotNullExpressionValue(statusId, "statustttID[i]");
            codes.put(option, statusId);
        }

        Calendar calendar = Calendar.getInstance();
        // Fields 1, 2 and 5 are YEAR, MONTH (counted from 0, hence +1) and DAY_OF_MONTH; both ends
        // of the range start at today, written day/month/year without padding.
        this.currentYear = calendar.get(1);
        this.currentMonth = calendar.get(2) + 1;
        this.currentDay = calendar.get(5);
        this.savedYear = this.currentYear;
        this.savedMonth = this.currentMonth;
        this.savedDay = this.currentDay;
        this.fromDate = this.currentDay + "/" + this.currentMonth + "/" + this.currentYear;
        this.savedToDate = this.savedDay + "/" + this.savedMonth + "/" + this.savedYear;
        this.selectedDate = this.currentDay + "/" + this.currentMonth + "/" + this.currentYear;
        fromDateView.setText(this.selectedDate);
        toDateView.setText(this.selectedDate);
        // 0 marks the from view and 1 the to view for the shared date listener.
        fromDateView.setOnClickListener(new PaytmDateClickListener(this, fromDateView, 0));
        toDateView.setOnClickListener(new PaytmDateClickListener(this, toDateView, 1));
        // Mode 2 of SubmitClickListener; the other-utility report passes mode 1 with the same
        // kinds of views.
        submitButton.setOnClickListener(new SubmitClickListener(this, fromDateView, toDateView, searchText, 2));
    }

    @Override
    public final void onBackPressed() {
        // Back finishes this screen and returns to the report list with a slide animation.
        super.onBackPressed();
        this.startActivity(new Intent(this, NPReportList.class));
        this.overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }
}
