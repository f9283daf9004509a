/*
 * Lists the rows of the shared static G1_2.walletReports list in a vertical RecyclerView through
 * ReportAdapter with mode 3. Back navigation reopens the wallet report search form.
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

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Shows the wallet report rows held in G1_2.walletReports, which must be filled before this screen opens.
 */
public final class NPWalletrptlist extends MainActivity{
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492909);
        int themeColor = Color.parseColor(G1_2.themeColour);
        ColorDrawable colorDrawable = new ColorDrawable(themeColor);
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewcommission);
        ArrayList walletReports = G1_2.walletReports;
        // A null list throws here, with a message that names getwalletrpt().
        Intrinsics.checkNotNullExpressionValue((Object) walletReports, "getwalletrpt()");
        ReportAdapter reportAdapter = new ReportAdapter(this, walletReports, 3);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the rows in top-to-bottom
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(reportAdapter);
    }

    /**
     * After the default back handling, NPWalletReport is started again so the search form comes
     * back.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPWalletReport.class));
        overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }
}
