/*
 * Shows the utility transaction list held in G1_2.utilityTransactions as a vertical list under an
 * action bar in the shared theme colour, and on back reopens the report filter screen.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks3.MultiViewAdapter;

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

public final class NPOtherSerreport extends MainActivity
{
    @Override
    public final void onBackPressed()
    {
        // super.onBackPressed finishes this screen first; the new intent then reopens the filter
        // screen with a pagenm extra, which that screen compares with a string resource to pick
        // its status index.
        super.onBackPressed();
        Intent intent = new Intent(this, NPOtherUtilitytransactionReport.class);
        intent.putExtra("pagenm", getResources().getString(2131886606));
        startActivity(intent);
        overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(2131492905);
        int color = Color.parseColor(G1_2.themeColour);
        ColorDrawable drawable = new ColorDrawable(color);
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(drawable);
        RecyclerView reportView = (RecyclerView) findViewById(2131296934);
        // The list is filled only when the page_type extra is present; checkNotNullExpressionValue
        // throws if the shared list is null.
        if (getIntent().hasExtra("page_type"))
        {
            RecyclerView recyclerView = (RecyclerView) findViewById(2131296934);
            ArrayList reports = G1_2.utilityTransactions;
            Intrinsics.checkNotNullExpressionValue(reports, "getutilitytrnrpt()");
            MultiViewAdapter adapter = new MultiViewAdapter(reports, this);
            // Orientation 1 is vertical, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        }
    }

    public NPOtherSerreport()
    {
        super();
        new LinkedHashMap<>();
    }
}
