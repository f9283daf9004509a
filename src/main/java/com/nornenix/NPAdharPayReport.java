/*
 * Builds a report search screen with one visible status spinner. The status-type spinner is
 * hidden, yet its adapter is still set and its labels still go into statusMap. Both date fields
 * start at today, and the date fields and the search button get listeners that receive this
 * activity. ReportClickListener is built with a final 1, the only argument that differs from
 * NPAEPSReport's call. Back reopens NPReportList.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.StringListAdapter;

import app.callbacks3.AdharPayReportDateClickListener;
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

public class NPAdharPayReport extends MainActivity {

    public static final int ADHAR_PAY_REPORT_RESULT = 0;
    /** Read by the date listeners before they use this screen; carries no meaning of its own. */
    public static final int DEFAULT_RESULT3 = 0;

    /**
     * Found and hidden in onCreate.
     */
    public TextView txtOprList;
    public Spinner statusSpinner;
    public HashMap<String, String> statusMap;
    /**
     * Starts at "-1" before any selection; nothing in this class changes it.
     */
    public String selectedStatusId = "-1";
    /** The from-date text of the search, as ReportClickListener stores it. */
    public String selectedStatusTypeId;
    public final ArrayList statusItems = new ArrayList();
    /** The report rows ResponseRouter collects from the reply before the list screen opens. */
    public final ArrayList reportList = new ArrayList();
    public Spinner statusTypeSpinner;

    /**
     * Date parts with a 1-based month; the from and to sets start equal in onCreate.
     */
    public int fromYear;
    public int fromMonth;
    public int fromDay;
    public int toYear;
    public int toMonth;
    public int toDay;
    /**
     * Text in day/month/year order without zero padding.
     */
    public String fromDateDisplay;
    public String toDateDisplay;
    public String selectedDate;

    public NPAdharPayReport() {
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
        Spinner spinner = (Spinner) findViewById(2131297427);
        this.statusTypeSpinner = spinner;
        Intrinsics.checkNotNull(spinner);
        // Hidden with View.GONE, yet its adapter and its labels in statusMap are still set below.
        spinner.setVisibility(8);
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
        // The layout and the second edit text are hidden, but that edit text is still passed to
        // ReportClickListener.
        linearLayout.setVisibility(8);
        editText2.setVisibility(8);
        String[] stringArray = getResources().getStringArray(2130903056);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.np_statusOption)");
        String[] stringArray2 = getResources().getStringArray(2130903055);
        Intrinsics.checkNotNullExpressionValue(stringArray2, "resources.getStringArray(R.array.np_statusID)");
        // Copies the labels into a mutable list for the adapter.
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
            // label array or ArrayIndexOutOfBoundsException is thrown.
            int length = stringArray.length;
            for (int i = 0; i < length; i++) {
                HashMap hashMap = this.statusMap;
                Intrinsics.checkNotNull(hashMap);
                String str = "statusID[i]";
                String str2 = "statusArray[i]";
                String str3 = stringArray[i];
                Intrinsics.checkNotNullExpressionValue(str2, str3);
                String str4 = stringArray2[i];
                Intrinsics.checkNotNullExpressionValue(str, str4);
                hashMap.put(str3, str4);
            }
            StringListAdapter statusAdapter = new StringListAdapter(this, arrayList, 2);
            Spinner spinner2 = this.statusSpinner;
            Intrinsics.checkNotNull(spinner2);
            spinner2.setAdapter(statusAdapter);
            // This loop runs second, so a label shared with the status array takes the status-type
            // id here, even though this spinner is hidden.
            int length2 = stringArray3.length;
            for (int i2 = 0; i2 < length2; i2++) {
                HashMap hashMap2 = this.statusMap;
                Intrinsics.checkNotNull(hashMap2);
                String str5 = "statusttArray[i]";
                String str6 = "statustttID[i]";
                String str7 = stringArray3[i2];
                Intrinsics.checkNotNullExpressionValue(str5, str7);
                String str8 = stringArray4[i2];
                Intrinsics.checkNotNullExpressionValue(str6, str8);
                hashMap2.put(str7, str8);
            }
            StringListAdapter statusTypeAdapter = new StringListAdapter(this, arrayList2, 2);
            Spinner spinner3 = this.statusTypeSpinner;
            Intrinsics.checkNotNull(spinner3);
            spinner3.setAdapter(statusTypeAdapter);
            Calendar instance = Calendar.getInstance();
            this.fromYear = instance.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so March is 2 and becomes 3 in the "day/month/year"
            // text.
            this.fromMonth = instance.get(Calendar.MONTH) + 1;
            this.fromDay = instance.get(Calendar.DAY_OF_MONTH);
            // The to parts copy the from parts, so the default range is a single day.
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
            textView.setOnClickListener(new AdharPayReportDateClickListener(this, textView, 0));
            textView2.setOnClickListener(new AdharPayReportDateClickListener(this, textView2, 1));
            // Mode 1 here, where NPAEPSReport passes 0.
            button.setOnClickListener(new ReportClickListener(this, textView, textView2, editText2, editText, 1));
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
