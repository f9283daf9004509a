/*
 * Lists AEPS report menu entries from G1_2.aepsReports in a vertical RecyclerView. The page_type
 * intent extra selects whether the MenuAdapter gets the "matm" or the "aeps" tag, and back returns
 * to the NPAEPSReport screen.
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

public final class NPAepsrptlist extends MainActivity {

    public NPAepsrptlist() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492909);
        String colorCode = G1_2.themeColour;
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(colorCode));
        ActionBar actionBarCompat = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBarCompat);
        actionBarCompat.setBackgroundDrawable(colorDrawable);

        final RecyclerView recyclerMenu = (RecyclerView)this.findViewById(R.id.rv_aeps_rpt);
        String pageType = this.getIntent().getStringExtra("page_type");
        MenuAdapter adapter;
        // The match is case-sensitive and a missing extra counts as no match. For example,
        // "matm_rpt" gives the "matm" tag, while "MATM" or null gives "aeps"; both branches pass
        // the same report list.
        if(pageType != null && StringsKt.contains(pageType, "matm", false)){
            ArrayList reportList = G1_2.aepsReports;
            Intrinsics.checkNotNullExpressionValue(reportList, "getaepsrnrpt()");
            adapter = new MenuAdapter(reportList,this,"matm");
        }
        else {
            ArrayList reportList = G1_2.aepsReports;
            Intrinsics.checkNotNullExpressionValue(reportList, "getaepsrnrpt()");
            adapter = new MenuAdapter(reportList,this,"aeps");
        }

        // 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-to-bottom order.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        recyclerMenu.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerMenu.setItemAnimator(itemAnimator);
        recyclerMenu.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back starts the parent report screen after the inherited handling runs.
        this.startActivity((new Intent(this, NPAEPSReport.class)));
        this.overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }
}
