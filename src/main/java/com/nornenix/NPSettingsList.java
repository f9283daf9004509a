/*
 * Shows a settings grid that holds one MenuItem3, titled and iconed from resources, as a single
 * column through MultiViewAdapter. Back works as in NPReportList: when G1_2.singleService is set
 * and G1_2.serviceType is non-empty, it sends a session-close request handled by a ResponseRouter,
 * and otherwise it opens NPHomePage. finishWithResult returns resultMessage and G1_2.serviceType
 * to the calling screen and leaves through the inherited back handling, bypassing this class's
 * own.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.recharge.ResponseRouter;

import app.callbacks3.MultiViewAdapter;

import app.model.MenuItem3;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.G1_2;
import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPSettingsList extends MainActivity {
    public ArrayList settingsItems;
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Sets RESULT_OK (-1) with the "msg" and "Sertype" extras before leaving, because Android only
     * delivers a result that was set before the activity finishes.
     */
    public static final void finishWithResult(NPSettingsList list) {
        Intent intent = new Intent();
        intent.putExtra("msg", list.resultMessage);
        intent.putExtra("Sertype", G1_2.serviceType);
        list.setResult(-1, intent);
        list.callSuperOnBackPressed();
    }

    @Override
    public void onBackPressed() {
        // An empty serviceType sends the user home even in single-service mode.
        if (G1_2.singleService && !Intrinsics.areEqual(G1_2.serviceType, "")) {

            NPSettingsList activity = this;
            // This screen stays open on this branch; the ResponseRouter is built with 26 and this
            // activity.
            this.callSoapService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", activity, new ResponseRouter(26, activity));
        } else {
            final NPSettingsList activity = this;
            this.startActivity(new Intent(activity, NPHomePage.class));
            activity.overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
            // The inherited back handling runs only after NPHomePage has been started.
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493108);

        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(G1_2.themeColour));
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);

        this.settingsItems = new ArrayList();
        // The single item is built through the inherited networkClient field, which keeps pointing
        // at it afterwards.
        this.networkClient = new MenuItem3();
        MenuItem3 item = this.networkClient;
        String title = this.getResources().getString(2131886620);
        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.nprefresh)");
        item.title = title;
        item = this.networkClient;
        Intrinsics.checkNotNull(item);
        item.iconResId = 2131231586;
        ArrayList items = this.settingsItems;
        Intrinsics.checkNotNull(items);
        item = this.networkClient;
        Intrinsics.checkNotNull(item);
        items.add(item);
        ArrayList adapterItems = this.settingsItems;
        MultiViewAdapter adapter;
        if (adapterItems != null) {
            adapter = new MultiViewAdapter(this, adapterItems);
        } else {
            adapter = null;
        }

        RecyclerView recyclerView = (RecyclerView)this.getCachedView(2131297158);
        // A span count of 1 gives a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView = (RecyclerView)this.getCachedView(2131297158);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView)this.getCachedView(2131297158)).setAdapter(adapter);
    }

    // Always resolves the settings grid, whatever id is passed
    public View getCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        Integer key = 2131297158;
        View view = (View)cache.get(key);
        NPSettingsList activity;
        if (view == null) {
            activity = this;

            view = activity.findViewById(key);

            // Only a view that was found is cached, so a miss is looked up again on the next call.
            if (view != null) {
                activity.viewCache.put(key, view);
            }
        }
        return view;
    }

    // Skips this class's own back handling
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
