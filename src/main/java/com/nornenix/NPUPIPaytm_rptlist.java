/*
 * Displays G1_2.upiReports in a vertical RecyclerView through the two-argument ReportAdapter
 * constructor. Back runs the inherited back handling and then opens NPPaytmUPIReport with a
 * slide-in-left transition.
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
 * Lists the UPI report entries held in G1_2.upiReports.
 */
public final class NPUPIPaytm_rptlist extends MainActivity {

    public NPUPIPaytm_rptlist() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492907);

        String color = G1_2.themeColour;
        ColorDrawable actionBg = new ColorDrawable(Color.parseColor(color));
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(actionBg);

        RecyclerView rptlist = this.findViewById(R.id.upiPaytmrecyclerView);
        this.getIntent();

        ArrayList paytmReports = G1_2.upiReports;
        // Throws if G1_2.upiReports is null, so it must be filled before this screen starts; an
        // empty list just shows no rows.
        Intrinsics.checkNotNullExpressionValue(paytmReports, "getPaytmrptlist()");

        ReportAdapter perviewrpt = new ReportAdapter(paytmReports, this);

        // Orientation 1 is vertical and not reversed, so entries appear top-down in list order.
        rptlist.setLayoutManager(new LinearLayoutManager(this, 1, false));
        rptlist.setItemAnimator(new DefaultItemAnimator());
        rptlist.setAdapter(perviewrpt);
    }

    @Override
    public void onBackPressed() {
        // The inherited back handling runs first; NPPaytmUPIReport is then started as a new
        // screen.
        super.onBackPressed();

        final Intent i = new Intent(this, NPPaytmUPIReport.class);
        this.startActivity(i);
        this.overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }
}
