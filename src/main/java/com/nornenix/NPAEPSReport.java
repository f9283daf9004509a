/*
 * Sets up the AEPS report search screen. It fills two spinners from paired label and id
 * string-array resources, starts both date fields at today and gives the date fields and the
 * search button listeners that receive this activity. A single statusMap maps the labels of both
 * spinners to their ids. The from and to date parts are kept in public fields next to the
 * displayed text. ReportClickListener is built with a final 0 here, and back reopens NPReportList.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.StringListAdapter;

import app.callbacks3.AepsDateClickListener;
import app.callbacks3.ReportClickListener;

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

public class NPAEPSReport extends MainActivity {

    public static final int AEPS_REPORT_RESULT = 0;
    /** Read by the date listeners before they use this screen; carries no meaning of its own. */
    public static final int DEFAULT_RESULT2 = 0;

    /**
     * Selections before the user picks anything; nothing in this class changes them.
     */
    public String selectedStatusId = "-1";
    public String selectedStatusTypeId = "0";
    public final ArrayList statusItems = new ArrayList();
    /**
     * Label-to-id map for both spinners, created in onCreate, so it is null before then.
     */
    public HashMap<String, String> statusMap;
    public Spinner statusSpinner;
    public Spinner statusTypeSpinner;
    /**
     * Date parts with a 1-based month; the from and to sets both start at today in onCreate.
     */
    public int fromYear;
    public int fromMonth;
    public int fromDay;
    /**
     * Text in day/month/year order without zero padding.
     */
    public String fromDateDisplay;
    public int toYear;
    public int toMonth;
    public TextView txtOprList;
    public int toDay;
    public String toDateDisplay;
    /**
     * Today's date text, shown in both date fields at start.
     */
    public String selectedDate;

    public NPAEPSReport() {
        new LinkedHashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131493092);
        // Color.parseColor throws IllegalArgumentException for an unparsable theme colour; the
        // check below throws when the theme has no action bar.
        int parseColor = Color.parseColor(G1_2.themeColour);
        ColorDrawable colorDrawable = new ColorDrawable(parseColor);
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);
        this.statusMap = new HashMap();
        this.statusSpinner = (Spinner) findViewById(2131297757);
        this.statusTypeSpinner = (Spinner) findViewById(2131297427);
        TextView textView = (TextView) findViewById(2131297401);
        TextView textView2 = (TextView) findViewById(2131297402);
        View findViewById = findViewById(2131297686);
        // Throws NullPointerException if the layout lacks this view.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R.id.txt_oprlist)");
        this.txtOprList = (TextView)findViewById;
        Button button = (Button) findViewById(2131296500);
        EditText editText = (EditText) findViewById(2131297703);
        EditText editText2 = (EditText) findViewById(2131296991);
        LinearLayout linearLayout = (LinearLayout) findViewById(2131296941);
        // 8 is View.GONE, so the layout and the second edit text are hidden and take no space; the
        // edit text is still handed to ReportClickListener.
        linearLayout.setVisibility(8);
        editText2.setVisibility(8);
        String[] stringArray = getResources().getStringArray(2130903056);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.np_statusOption)");
        String[] stringArray2 = getResources().getStringArray(2130903055);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray(R.array.np_statusID)");
        // Copies the labels into a mutable list for the adapter; the ids reach only statusMap.
        ArrayList<Object> arrayList = new ArrayList<>(Arrays.asList(Arrays.copyOf(stringArray, stringArray.length)));
        String[] stringArray3 = getResources().getStringArray(2130903058);
        Intrinsics.checkNotNullExpressionValue(stringArray3, "resources.getStringArray….array.np_statusttOption)");
        String[] stringArray4 = getResources().getStringArray(2130903057);
        Intrinsics.checkNotNullExpressionValue(stringArray4, "resources.getStringArray(R.array.np_statusttID)");
        ArrayList<Object> arrayList2 = new ArrayList<>(Arrays.asList(Arrays.copyOf(stringArray3, stringArray3.length)));
        TextView textView3 = this.txtOprList;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        } else {
            textView3.setVisibility(8);
            // Labels and ids are paired by index, so the id array must be at least as long as the
            // label array or ArrayIndexOutOfBoundsException is thrown; extra ids are ignored.
            int length = stringArray.length;
            for (int i = 0; i < length; i++) {
                HashMap hashMap = this.statusMap;
                Intrinsics.checkNotNull(hashMap);
                String str3 = "statusID[i]";
                String str4 = "statusArray[i]";
                String str5 = stringArray[i];
                Intrinsics.checkNotNullExpressionValue(str4, str5);
                String str6 = stringArray2[i];
                Intrinsics.checkNotNullExpressionValue(str3, str6);
                hashMap.put(str5, str6);
            }
            StringListAdapter statusAdapter = new StringListAdapter(this, arrayList, 2);
            Spinner spinner = this.statusSpinner;
            Intrinsics.checkNotNull(spinner);
            spinner.setAdapter(statusAdapter);
            // Uses the same map as the loop above, so a status-type label equal to a status label
            // overwrites that label's id, since this loop runs second.
            int length2 = stringArray3.length;
            for (int i2 = 0; i2 < length2; i2++) {
                HashMap hashMap2 = this.statusMap;
                Intrinsics.checkNotNull(hashMap2);
                String str7 = "statusttArray[i]";
                String str8 = "statustttID[i]";
                String str9 = stringArray3[i2];
                Intrinsics.checkNotNullExpressionValue(str7, str9);
                String str10 = stringArray4[i2];
                Intrinsics.checkNotNullExpressionValue(str8, str10);
                hashMap2.put(str9, str10);
            }
            StringListAdapter statusTypeAdapter = new StringListAdapter(this, arrayList2, 2);
            Spinner spinner2 = this.statusTypeSpinner;
            Intrinsics.checkNotNull(spinner2);
            spinner2.setAdapter(statusTypeAdapter);
            Calendar instance = Calendar.getInstance();
            this.fromYear = instance.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so March is 2 and becomes 3; day 5 of March then shows
            // as "5/3/" followed by the year.
            this.fromMonth = instance.get(Calendar.MONTH) + 1;
            this.fromDay = instance.get(Calendar.DAY_OF_MONTH);
            // The to parts copy the from parts, so the default range covers a single day.
            this.toYear = this.fromYear;
            this.toMonth = this.fromMonth;
            this.toDay = this.fromDay;
            this.fromDateDisplay = this.fromDay + "/" + this.fromMonth + "/" + this.fromYear;
            this.toDateDisplay = this.toDay + "/" + this.toMonth + "/" + this.toYear;
            this.selectedDate = this.fromDay + "/" + this.fromMonth + "/" + this.fromYear;
            textView.setText(this.selectedDate);
            textView2.setText(this.selectedDate);
            // Each date field gets its own listener holding this activity, that field and a
            // distinct index.
            textView.setOnClickListener(new AepsDateClickListener(this, textView, 0));
            textView2.setOnClickListener(new AepsDateClickListener(this, textView2, 1));
            // The final 0 is the only argument that differs from NPAdharPayReport's call, which
            // passes 1.
            button.setOnClickListener(new ReportClickListener(this, textView, textView2, editText2, editText, 0));
        }
    }

    @Override
    public final void onBackPressed() {
        // super finishes this screen first; NPReportList is then started explicitly, with a slide
        // transition.
        super.onBackPressed();
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }
}
