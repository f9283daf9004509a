package com.nornenix;

import checks.NullChecks;

import app.servicelogo.MenuAdapter;

import text.StringUtils;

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

import animation.ListItemAnimator;

/**
 * Lists report entries from G1_2.s. The page_type extra picks the adapter mode: any value
 * containing "matm" gives matm mode, and anything else, including a missing extra, gives aeps
 * mode.
 */
public final class NPAadharpayrptlist extends MainActivity {
    public NPAadharpayrptlist() {
        new LinkedHashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492909);
        int parseColor = Color.parseColor(G1_2.o);
        ColorDrawable colorDrawable = new ColorDrawable(parseColor);
        y1_2 supportActionBar = getActionBarCompat();
        NullChecks.checkNotNull(supportActionBar);
        supportActionBar.N(colorDrawable);
        RecyclerView recyclerView = (RecyclerView) findViewById(2131296936);
        MenuAdapter menuAdapter;
        // The final false is passed to StringUtils.contains, so its exact effect on the match
        // comes from that helper.
        if (StringUtils.contains(getIntent().getStringExtra("page_type"), "matm", false)) {
            ArrayList aepsrnrpt = G1_2.s;
            NullChecks.checkExpression("getaepsrnrpt()", aepsrnrpt);
            menuAdapter = new MenuAdapter(aepsrnrpt, this, "matm");
        } else {
            ArrayList aepsrnrpt = G1_2.s;
            NullChecks.checkExpression("getaepsrnrpt()", aepsrnrpt);
            menuAdapter = new MenuAdapter(aepsrnrpt, this, "aeps");
        }
        // The argument 1 gives the layout manager a vertical orientation.
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager1);
        ListItemAnimator itemAnimator1 = new ListItemAnimator();
        recyclerView.setItemAnimator(itemAnimator1);
        recyclerView.setAdapter(menuAdapter);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPAdharPayReport.class));
        overridePendingTransition(2130772021, 2130772024);
    }
}
