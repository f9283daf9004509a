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
 * Lists settlement entries held in G1_2.q.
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

        String color = G1_2.o;

        ColorDrawable actionBg = new ColorDrawable(Color.parseColor(color));
        y1_2 actionBar = this.C();
        g.b(actionBar);
        actionBar.N(actionBg);

        RecyclerView reportList = findViewById(2131296936);

        ArrayList walletReports = G1_2.q;
        g.d("getwalletrpt()", walletReports);
        final ReportAdapter perviewrpt = new ReportAdapter(this, walletReports, 2);

        reportList.setLayoutManager(new LinearLayoutManager(1));
        reportList.setItemAnimator(new h_2());
        reportList.setAdapter(perviewrpt);
    }

    @Override
    public void onBackPressed() {
        // Goes back to the filter screen after this one finishes.
        super.onBackPressed();

        final Intent i = new Intent(this, NPSettlementReport.class);
        this.startActivity(i);
        this.overridePendingTransition(2130772021, 2130772024);
    }
}
