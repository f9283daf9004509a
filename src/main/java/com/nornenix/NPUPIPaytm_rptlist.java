package com.nornenix;

import Q4.g;

import app.callbacks3.ReportAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.y1_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import u0.h_2;

/**
 * Lists the UPI report entries held in G1_2.t.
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

        String color = G1_2.o;
        ColorDrawable actionBg = new ColorDrawable(Color.parseColor(color));
        y1_2 actionBar = this.C();
        g.b(actionBar);
        actionBar.N(actionBg);

        RecyclerView rptlist = this.findViewById(R.id.upiPaytmrecyclerView);
        this.getIntent();

        ArrayList paytmReports = G1_2.t;
        g.d("getPaytmrptlist()", paytmReports);

        ReportAdapter perviewrpt = new ReportAdapter(paytmReports, this);

        rptlist.setLayoutManager(new LinearLayoutManager(1));
        rptlist.setItemAnimator(new h_2());
        rptlist.setAdapter(perviewrpt);
    }

    @Override
    public void onBackPressed() {
        // Returns to the UPI report filter screen after this one finishes.
        super.onBackPressed();

        final Intent i = new Intent(this, NPPaytmUPIReport.class);
        this.startActivity(i);
        this.overridePendingTransition(2130772021, 2130772024);
    }
}
