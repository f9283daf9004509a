package com.nornenix;

import checks.NullChecks;

import app.callbacks3.MultiViewAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.AppConfig;
import com.google.android.gms.internal.measurement.ActionBarCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import animation.ListItemAnimator;

/**
 * Report list for other-utility transactions, tinted with the configured primary colour.
 */
public final class NPOtherSerreport extends MainActivity
{
    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(this, NPOtherUtilitytransactionReport.class);
        intent.putExtra("pagenm", getResources().getString(2131886606));
        startActivity(intent);
        overridePendingTransition(2130772021, 2130772024);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(2131492905);
        int color = Color.parseColor(AppConfig.primaryColor);
        ColorDrawable drawable = new ColorDrawable(color);
        ActionBarCompat actionBar = getSupportActionBar();
        NullChecks.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(drawable);
        RecyclerView reportView = (RecyclerView) findViewById(2131296934);
        // The list is filled only when the launching intent carries "page_type". Without it, the
        // screen stays empty.
        if (getIntent().hasExtra("page_type"))
        {
            RecyclerView recyclerView = (RecyclerView) findViewById(2131296934);
            ArrayList reports = AppConfig.utilityReportList;
            NullChecks.checkValue("getutilitytrnrpt()", reports);
            MultiViewAdapter adapter = new MultiViewAdapter(reports, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            recyclerView.setItemAnimator(new ListItemAnimator());
            recyclerView.setAdapter(adapter);
        }
    }

    public NPOtherSerreport()
    {
        super();
        new LinkedHashMap<>();
    }
}
