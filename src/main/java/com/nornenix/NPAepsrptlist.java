package com.nornenix;

import Q4.g;

import app.servicelogo.MenuAdapter;

import Y4.k_2;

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
 * Lists AEPS or mATM report entries from a shared report list.
 */
public final class NPAepsrptlist extends MainActivity {

    public NPAepsrptlist() {
        // The map is created and dropped at once, so it has no effect.
        new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492909);
        String colorCode = G1_2.o;
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(colorCode));
        y1_2 actionBarCompat = this.getActionBarCompat();
        g.b(actionBarCompat);
        actionBarCompat.N(colorDrawable);

        final RecyclerView recyclerMenu = (RecyclerView)this.findViewById(R.id.rv_aeps_rpt);
        String pageType = this.getIntent().getStringExtra("page_type");
        MenuAdapter adapter;
        // Both branches use the same list; only the mode string passed to the adapter differs,
        // with any page type other than "matm" treated as "aeps".
        if(k_2.Z(pageType,"matm",false)){
            ArrayList reportList = G1_2.s;
            g.d("getaepsrnrpt()",reportList);
            adapter = new MenuAdapter(reportList,this,"matm");
        }
        else {
            ArrayList reportList = G1_2.s;
            g.d("getaepsrnrpt()",reportList);
            adapter = new MenuAdapter(reportList,this,"aeps");
        }

        // 1 is LinearLayoutManager.VERTICAL.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerMenu.setLayoutManager(layoutManager);
        h_2 itemAnimator = new h_2();
        recyclerMenu.setItemAnimator(itemAnimator);
        recyclerMenu.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.startActivity((new Intent(this, NPAEPSReport.class)));
        this.overridePendingTransition(2130772021, 2130772024);
    }
}
