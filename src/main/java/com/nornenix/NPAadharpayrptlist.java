/*
 * Shows G1_2.aepsReports as a vertical RecyclerView list through a MenuAdapter, and on back opens
 * NPAdharPayReport with a slide transition.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.servicelogo.MenuAdapter;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.G1_2;
import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Lists report entries from G1_2.aepsReports. The page_type extra picks the adapter mode: any value
 * containing "matm" gives matm mode, and anything else, including a missing extra, gives aeps
 * mode.
 */
public final class NPAadharpayrptlist extends MainActivity {
    public NPAadharpayrptlist() {
        new LinkedHashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492909);
        int parseColor = Color.parseColor(G1_2.themeColour);
        ColorDrawable colorDrawable = new ColorDrawable(parseColor);
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);
        RecyclerView recyclerView = (RecyclerView) findViewById(2131296936);
        MenuAdapter menuAdapter;
        // The final false is contains' ignoreCase, so the match is case-sensitive.
        String pageType = getIntent().getStringExtra("page_type");
        // Null is checked first because StringsKt.contains takes a non-null string; "np_matm_rpt"
        // gives matm mode, "MATM" gives aeps.
        if (pageType != null && StringsKt.contains(pageType, "matm", false)) {
            // Both branches pass the same list; only the mode string differs.
            ArrayList aepsrnrpt = G1_2.aepsReports;
            // Throws NullPointerException if G1_2 holds no list.
            Intrinsics.checkNotNullExpressionValue(aepsrnrpt, "getaepsrnrpt()");
            menuAdapter = new MenuAdapter(aepsrnrpt, this, "matm");
        } else {
            ArrayList aepsrnrpt = G1_2.aepsReports;
            Intrinsics.checkNotNullExpressionValue(aepsrnrpt, "getaepsrnrpt()");
            menuAdapter = new MenuAdapter(aepsrnrpt, this, "aeps");
        }
        // 1 is LinearLayoutManager.VERTICAL, and false keeps the items in their list order.
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(layoutManager1);
        DefaultItemAnimator itemAnimator1 = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator1);
        recyclerView.setAdapter(menuAdapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // super finishes this list first; the search screen is then started again.
        startActivity(new Intent(this, NPAdharPayReport.class));
        overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }
}
