/*
 * Shows the credit card report entries from G1_2.creditCardReports in a vertical RecyclerView
 * through ReportAdapter kind 4, and returns to the credit card report screen on back.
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

public final class NPCreditReportList extends MainActivity {

    public NPCreditReportList() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492895);
        String colorCode = G1_2.themeColour;
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(colorCode));
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);

        // The list view must exist in this layout; otherwise the setLayoutManager call below fails
        // with a NullPointerException.
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.rv_creditcard_list);
        ArrayList creditCardList = G1_2.creditCardReports;
        Intrinsics.checkNotNullExpressionValue(creditCardList, "getNpcreditcardlist()");
        // Kind 4 selects the ReportAdapter variant used for this list.
        ReportAdapter adapter = new ReportAdapter(this, creditCardList, 4);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the inherited back handling, NP_IPCreditcardReport is started with a slide-left
        // transition.
        this.startActivity((new Intent(this, NP_IPCreditcardReport.class)));
        this.overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }
}
