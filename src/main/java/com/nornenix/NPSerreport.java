/*
 * Shows the utility transactions in a vertical RecyclerView through ReceiptAdapter, but only when
 * the starting intent carries a "page_type" extra; without it the list gets no adapter and stays
 * empty. Back runs the inherited back handling, then opens NPUtilitytransactionReport with a
 * "pagenm" extra.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks3.ReceiptAdapter;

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
 * Lists the utility transactions held in G1_2.utilityTransactions.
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

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(G1_2.themeColour));
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);

        RecyclerView serRpt;
        ReceiptAdapter serreportadapter;
        serRpt = (RecyclerView)this.findViewById(2131296934);
        // Only whether "page_type" is present is checked, never its value.
        if (this.getIntent().hasExtra("page_type")) {
            serRpt = (RecyclerView)this.findViewById(2131296934);
            ArrayList utilityTransactions = G1_2.utilityTransactions;
            // Throws if G1_2.utilityTransactions is null, so it must be filled before this screen
            // opens with page_type.
            Intrinsics.checkNotNullExpressionValue(utilityTransactions, "getutilitytrnrpt()");
            serreportadapter = new ReceiptAdapter(utilityTransactions, this);

            // Orientation 1 is vertical, and the list is not reversed.
            serRpt.setLayoutManager(new LinearLayoutManager(this, 1, false));
            serRpt.setItemAnimator(new DefaultItemAnimator());
            serRpt.setAdapter(serreportadapter);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        final Intent i = new Intent(this, NPUtilitytransactionReport.class);
        // pagenm carries the same string resource that NPReportList shows as its first report
        // title.
        i.putExtra("pagenm", this.getResources().getString(2131886875));
        this.startActivity(i);
        this.overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }
}
