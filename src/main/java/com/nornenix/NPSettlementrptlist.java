/*
 * Displays G1_2.walletReports in a vertical RecyclerView through the three-argument ReportAdapter
 * constructor, with 2 as its last value, whereas NPUPIPaytm_rptlist uses the two-argument
 * constructor. Back runs the inherited back handling and then reopens NPSettlementReport with
 * slide animations.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks3.ReportAdapter;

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
 * Lists settlement entries held in G1_2.walletReports.
 */
public final class NPSettlementrptlist extends MainActivity {

    public NPSettlementrptlist() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(2131492909);

        String color = G1_2.themeColour;

        ColorDrawable actionBg = new ColorDrawable(Color.parseColor(color));
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(actionBg);

        RecyclerView reportList = findViewById(2131296936);

        ArrayList walletReports = G1_2.walletReports;
        // Throws if G1_2.walletReports is null, so it must be filled before this screen starts; an
        // empty list just shows no rows.
        Intrinsics.checkNotNullExpressionValue(walletReports, "getwalletrpt()");
        final ReportAdapter perviewrpt = new ReportAdapter(this, walletReports, 2);

        // Orientation 1 is vertical, and the list is not reversed.
        reportList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        reportList.setItemAnimator(new DefaultItemAnimator());
        reportList.setAdapter(perviewrpt);
    }

    @Override
    public void onBackPressed() {
        // The inherited back handling runs first; NPSettlementReport is then started as a new
        // screen.
        super.onBackPressed();

        final Intent i = new Intent(this, NPSettlementReport.class);
        this.startActivity(i);
        this.overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }
}
