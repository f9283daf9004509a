/*
 * Builds the report menu from eight reports, each a title, an icon and a type id at the same
 * position in three parallel arrays, and shows only those whose type id is listed in
 * G1_2.serviceCodes, as a one-column grid through MultiViewAdapter. onCreate first keys a
 * MenuItem2 for every report by its type id. It then packs the permitted titles and icons to the
 * front of a title array and drawableFetch, and turns each non-zero icon slot into a MenuItem3.
 * Back either sends a session-close request or opens NPHomePage, depending on G1_2.singleService
 * and G1_2.serviceType.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks3.MultiViewAdapter;
import app.callbacks3.ResponseHandler;

import app.model.MenuItem2;
import app.model.MenuItem3;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.G1_2;
import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPReportList extends MainActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Maps each type id to its MenuItem2; onCreate fills it for all eight reports before the
     * rights filter reads it back.
     */
    public HashMap reportItemsByType;
    /**
     * Holds the MenuItem2 just built, so after onCreate's first loop it is the entry for the last
     * type id, "921".
     */
    public MenuItem2 selectedItem;
    /**
     * The MenuItem3 entries handed to MultiViewAdapter, in packed order.
     */
    public ArrayList reportItems;
    /**
     * Icon ids of the permitted reports, packed from slot 0; slots past the permitted count keep
     * Java's default 0, which the last loop of onCreate reads as an empty slot.
     */
    public int[] drawableFetch;
    /**
     * Views by id, filled lazily by getCachedView.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /** The report titles of getReportTitles(), each kept as it is read. */
    public String utilityReportTitle, otherUtilityReportTitle, walletReportTitle, creditIpPayReportTitle, aepsReportTitle,
            settlementReportTitle, aadharPayReportTitle;

    /**
     * Reads eight string resources in the order of getReportTypeIds and of the icon array in
     * onCreate, stores the first seven in the title fields and returns all eight, so the eighth
     * exists only in the returned array. Each call re-reads the resources and builds a new array,
     * so the second call in onCreate gets a fresh array whose front slots are then overwritten.
     */
    public final String[] getReportTitles() {
        String string = getResources().getString(2131886875);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.utilityreport)");
        utilityReportTitle = string;
        String string2 = getResources().getString(2131886639);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.otherutilityreport)");
        otherUtilityReportTitle = string2;
        String string3 = getResources().getString(2131886883);
        Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.walletreport)");
        walletReportTitle = string3;
        String string4 = getResources().getString(2131886557);
        Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.string.np_creditippayrpt)");
        creditIpPayReportTitle = string4;
        String string5 = getResources().getString(2131886144);
        Intrinsics.checkNotNullExpressionValue(string5, "resources.getString(R.string.aepsreport)");
        aepsReportTitle = string5;
        String string6 = getResources().getString(2131886574);
        Intrinsics.checkNotNullExpressionValue(string6, "resources.getString(R.string.np_settlemntrpt)");
        settlementReportTitle = string6;
        String string7 = getResources().getString(2131886554);
        Intrinsics.checkNotNullExpressionValue(string7, "resources.getString(R.string.np_aadharpayrpt)");
        aadharPayReportTitle = string7;
        String string8 = getResources().getString(2131886566);
        Intrinsics.checkNotNullExpressionValue(string8, "resources.getString(R.string.np_paytmupirpt)");
        return new String[]{utilityReportTitle, otherUtilityReportTitle, walletReportTitle, creditIpPayReportTitle, aepsReportTitle, settlementReportTitle, aadharPayReportTitle, string8};
    }

    /**
     * Type ids matched against G1_2.serviceCodes; position i here pairs with title i and icon i.
     */
    public final String[] getReportTypeIds() {
        // Builds a new array on every call. Adding a report means adding an id here, a title in
        // getReportTitles and an icon in onCreate at the same position, and raising the loop bound
        // of 8 in onCreate.
        return new String[]{"911", "917", "912", "920", "913", "918", "919", "921"};
    }

    @Override
    public void onBackPressed() {
        // A non-empty G1_2.serviceType while G1_2.singleService is set sends a session-close request instead of going
        // home; the result is handled by the ResponseHandler.
        if (G1_2.singleService && !Intrinsics.areEqual(G1_2.serviceType, "")) {
            Log.e("TAG", "onBackPressed: LOGOUT");
            // This branch leaves the screen open, unlike the else branch, which finishes it.
            this.callSoapService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new ResponseHandler(0, this));
        } else {
            final NPReportList activity = this;

            this.startActivity(new Intent(activity, NPHomePage.class));
            activity.overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
            // finish takes this screen off the back stack, so going back from NPHomePage does not
            // return here.
            activity.finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131493108);
        // Color.parseColor throws IllegalArgumentException if G1_2.themeColour cannot be parsed,
        // so the theme colour must be set before this screen opens.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(G1_2.themeColour));
        ActionBar actionBar = this.getSupportActionBar();
        // Throws if the theme provides no action bar.
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);
        this.reportItemsByType = new HashMap();
        String[] titles = this.getReportTitles();
        int[] icons = new int[]{2131231570, 2131231051, 2131231768, 2131231048, 2131231569, 2131231578, 2131231568, 2131231052};

        // The first pass builds all eight entries whatever the rights; the filter below reads them
        // back by type id, and a repeated type id would leave only the later entry in the map.
        for (int index = 0; index < 8; ++index) {
            MenuItem2 entry = new MenuItem2();
            this.selectedItem = entry;
            entry.title = titles[index];
            entry.iconResId = icons[index];
            String[] typeIds = this.getReportTypeIds();
            HashMap itemsByType = this.reportItemsByType;
            Intrinsics.checkNotNull(itemsByType);
            MenuItem2 item = this.selectedItem;
            Intrinsics.checkNotNull(item);
            itemsByType.put(typeIds[index], item);
        }

        // Its slots below count are overwritten with permitted titles; the rest keep their default
        // titles but are never shown, because their icon slots stay 0.
        titles = this.getReportTitles();
        this.drawableFetch = new int[8];
        // Next free slot in titles and drawableFetch, and at the end the number of permitted
        // reports.
        int count = 0;

        // Packs the reports the user has rights to at the front of the arrays
        for (int index = 0; index < 8; ++index) {
            // An item is kept only if its type id appears in G1_2.serviceCodes. With rights {"912","918"},
            // slots 0 and 1 get the wallet and settlement entries and count ends at 2.
            String[] rights = G1_2.serviceCodes;
            // Throws if G1_2.serviceCodes is null; an empty array keeps no reports, so the grid
            // ends up with no items.
            Intrinsics.checkNotNullExpressionValue(rights, "getNPRights()");
            String typeId = this.getReportTypeIds()[index];
            if (Arrays.asList(Arrays.copyOf(rights, rights.length)).contains(typeId)) {
                HashMap itemsByType = this.reportItemsByType;
                MenuItem2 item;
                if (itemsByType != null) {
                    item = (MenuItem2) itemsByType.get(this.getReportTypeIds()[index]);
                } else {
                    item = null;
                }

                // Cannot be null for an id from getReportTypeIds, because the first loop put every
                // one of them in the map.
                Intrinsics.checkNotNull(item);
                String title = item.title;
                Intrinsics.checkNotNull(title);
                titles[count] = title;
                int[] drawables = this.drawableFetch;
                if (drawables == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                    throw null;
                }

                drawables[count] = item.iconResId;
                count++;
            }
        }

        this.reportItems = new ArrayList();

        // Walks all eight slots and adds an item only where an icon was packed, so with two
        // permitted reports only slots 0 and 1 become grid items, in getReportTypeIds order.
        for (int index = 0; index < 8; ++index) {
            int[] drawables = this.drawableFetch;
            if (drawables == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                throw null;
            }

            if (drawables[index] != 0) {
                // Each item is built through the inherited networkClient field, which is left
                // pointing at the last item added.
                MenuItem3 gridItem = this.networkClient = new MenuItem3();
                String title = titles[index];
                Intrinsics.checkNotNullParameter(title, "<set-?>");
                gridItem.title = title;
                MenuItem3 current = this.networkClient;
                Intrinsics.checkNotNull(current);
                int[] iconIds = this.drawableFetch;
                if (iconIds == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                    throw null;
                }

                current.iconResId = iconIds[index];
                ArrayList items = this.reportItems;
                Intrinsics.checkNotNull(items);
                current = this.networkClient;
                Intrinsics.checkNotNull(current);
                items.add(current);
            }
        }

        ArrayList items = this.reportItems;
        MultiViewAdapter adapter;
        if (items != null) {
            adapter = new MultiViewAdapter(this, items);
        } else {
            adapter = null;
        }

        // The first getCachedView call finds the view and caches it; the next two calls are served
        // from the cache.
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(2131297158);
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView = (RecyclerView) this.getCachedView(2131297158);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView) this.getCachedView(2131297158)).setAdapter(adapter);
    }

    // Always resolves the report grid, whatever id is passed
    public View getCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        Integer key = 2131297158;
        View view = (View) cache.get(key);
        NPReportList activity;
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
}
