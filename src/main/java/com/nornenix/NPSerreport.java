package com.nornenix;

import Q4.g;

import app.callbacks3.ReceiptAdapter;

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
 * Lists the utility transactions held in G1_2.p.
 */
public final class NPSerreport extends MainActivity {

    public NPSerreport() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492905);

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(G1_2.o));
        y1_2 actionBar = this.C();
        g.b(actionBar);
        actionBar.N(colorDrawable);

        RecyclerView serRpt;
        ReceiptAdapter serreportadapter;
        serRpt = (RecyclerView)this.findViewById(2131296934);
        // Without the "page_type" extra the list is left with no adapter and stays empty.
        if (this.getIntent().hasExtra("page_type")) {
            serRpt = (RecyclerView)this.findViewById(2131296934);
            ArrayList utilityTransactions = G1_2.p;
            g.d("getutilitytrnrpt()", utilityTransactions);
            serreportadapter = new ReceiptAdapter(utilityTransactions, this);

            serRpt.setLayoutManager(new LinearLayoutManager(1));
            serRpt.setItemAnimator(new h_2());
            serRpt.setAdapter(serreportadapter);
        }

    }

    @Override
    public void onBackPressed() {
        // Opens the utility transaction report with its title after this screen finishes.
        super.onBackPressed();
        final Intent i = new Intent(this, NPUtilitytransactionReport.class);
        i.putExtra("pagenm", this.getResources().getString(2131886875));
        this.startActivity(i);
        this.overridePendingTransition(2130772021, 2130772024);
    }
}
