/*
 * Builds the home screen's service menu and its news line. onCreate fills the shared G1_2
 * settings, paints the header in the theme colour, requests the app menu from the server (or, with
 * remote menus off and rights present, builds it at once) and requests the news list. setupMenu
 * pairs the thirteen titles of loadMenuTitles with the codes of getMenuCodes by position, keeps
 * those whose code is in G1_2.serviceCodes, appends a settings entry, and shows the result in a
 * two-column grid. menuEntries is the state that drives it: setupMenu builds only when that list
 * is non-null and empty, which is why onCreate's local branch resets it to a new list first.
 */
package com.nornenix;

import android.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import app.recharge.ResponseHandler;

import app.callbacks3.DialogClickListener;
import app.callbacks3.TestPageResponseHandler;

import app.model.MenuItem2;
import app.model.MenuItem3;

import app.servicelogo.MenuAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.G1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import common.AppState;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPHomePage_test extends MainActivity {
    public static final int DEFAULT_INDEX = 0;

    public TextView newsTextView;
    public StringBuilder builder;
    /**
     * Entries shown in the grid; setupMenu throws through checkNotNull if this is null, builds it
     * only when it is empty, and otherwise just rebinds the entries it already holds.
     */
    public ArrayList menuEntries;
    /**
     * Maps each code of getMenuCodes to its MenuItem2; recreated on every build.
     */
    public HashMap menuItemsByCode;
    public MenuItem2 currentMenuItem;
    /**
     * Icon ids of the granted services, packed into the same slots as the granted titles; slots
     * past the last granted service stay 0.
     */
    public int[] drawableIds;
    public String currentTitle;
    /**
     * Views already found by findCachedView, keyed by their boxed int id.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /** The service labels of loadMenuTitles(), each kept as it is read. */
    public String loadServices, listView, loadLabelsForMenu, loadLabelsForCodes, loadLabelsForHome, encodeBitmapBase64,
            validatePin, checkAppVersion, dismissProgress, printReceipt, menuItems, menuAdapter;

    /**
     * Service codes, each matching the title at the same position of loadMenuTitles and the icon
     * id at that position in setupMenu; the order is by position, not by numeric value, so index 7
     * is "181" and index 8 is "171". A new array is made on each call.
     */
    public final String[] getMenuCodes() {
        return new String[]{"101", "111", "121", "131", "141", "151", "161", "181", "171", "901", "501", "502", "503"};
    }

    /**
     * Returns the view for id, calling findViewById only on a cache miss. Only found views are
     * stored, so an id missing from the layout is looked up again on every later call, and the
     * result can be null.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache;
        View view = (View)(cache = this.viewCache).get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    /**
     * Reads the thirteen menu titles from string resources in the order of getMenuCodes; the first
     * twelve are also kept in the label fields, the last only in the returned array. Each
     * checkNotNullExpressionValue throws if a lookup yields null.
     */
    public final String[] loadMenuTitles() {
        String string = getResources().getString(R.string.utility);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.utility)");
        loadServices = string;
        string = this.getResources().getString(R.string.npotherutility);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.npotherutility)");
        listView = string;
        string = this.getResources().getString(R.string.wallet);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.wallet)");
        loadLabelsForMenu = string;
        string = this.getResources().getString(R.string.txt_npipcreditcard);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.txt_npipcreditcard)");
        loadLabelsForCodes = string;
        string = this.getResources().getString(R.string.aeps);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.aeps)");
        loadLabelsForHome = string;
        string = this.getResources().getString(R.string.aadharpay);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.aadharpay)");
        encodeBitmapBase64 = string;
        string = this.getResources().getString(R.string.miniatm);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.miniatm)");
        validatePin = string;
        string = this.getResources().getString(R.string.cms);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.cms)");
        checkAppVersion = string;
        string = this.getResources().getString(R.string.paytmupi);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.paytmupi)");
        dismissProgress = string;
        string = this.getResources().getString(R.string.report);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.report)");
        printReceipt = string;
        string = this.getResources().getString(R.string.txt_npkyc);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.txt_npkyc)");
        menuItems = string;
        string = this.getResources().getString(R.string.txt_npmybank);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.txt_npmybank)");
        menuAdapter = string;
        String settlementTitle = this.getResources().getString(R.string.txt_npsettlemnet);
        Intrinsics.checkNotNullExpressionValue(settlementTitle, "resources.getString(R.string.txt_npsettlemnet)");
        return new String[]{
                loadServices,
                listView,
                loadLabelsForMenu,
                loadLabelsForCodes,
                loadLabelsForHome,
                encodeBitmapBase64,
                validatePin,
                checkAppVersion,
                dismissProgress,
                printReceipt,
                menuItems,
                menuAdapter,
                settlementTitle
        };
    }

    /** The name the rights reply (app.recharge.ResponseHandler) uses for {@link #setupMenu}. */
    public final void refreshMenu() {
        setupMenu();
    }

    /**
     * Builds the menu when menuEntries is empty, then attaches an adapter over menuEntries to the
     * grid. A list that already has entries skips the build, so a second call only rebinds the
     * same entries.
     */
    public final void setupMenu() {
        ArrayList entries = this.menuEntries;
        Intrinsics.checkNotNull(entries);
        int size = entries.size();
        MenuAdapter noAdapter = null;
        if (size == 0) {
            this.menuItemsByCode = new HashMap();
            String[] titles = this.loadMenuTitles();
            int entryIndex = 0;

            // First pass: one MenuItem2 per position, titled, given the icon id at the same
            // position, and stored under its code.
            for (int index = 0; index < 13; ++index) {
                MenuItem2 item = new MenuItem2();
                this.currentMenuItem = item;
                item.title = titles[index];
                item.iconResId = new int[]{2131231054, 2131231051, 2131231055, 2131231048, 2131231044, 2131231568, 2131231045, 2131231047, 2131231052, 2131231053, 2131231050, 2131231046, 2131231049}[index];
                String[] codes = this.getMenuCodes();
                HashMap itemsByCode = this.menuItemsByCode;
                Intrinsics.checkNotNull(itemsByCode);
                String code = codes[index];
                MenuItem2 current = this.currentMenuItem;
                Intrinsics.checkNotNull(current);
                itemsByCode.put(code, current);
            }

            this.loadMenuTitles();
            // Granted titles and icons are packed from slot 0 upward; slots past allowedCount stay
            // null and 0.
            String[] allowedTitles = new String[13];
            this.drawableIds = new int[13];
            int allowedCount = 0;

            // Keep only the services granted in the user's rights, packed in menu order
            for (int index = 0; index < 13; ++index) {
                String[] rights = G1_2.serviceCodes;
                Intrinsics.checkNotNullExpressionValue(rights, "getNPRights()");
                String code = this.getMenuCodes()[index];
                // Example: with rights {"111", "901"}, position 1 fills slot 0 and position 9
                // fills slot 1, so allowedCount ends at 2.
                if (Arrays.asList(Arrays.copyOf(rights, rights.length)).contains(code)) {
                    HashMap itemsByCode = this.menuItemsByCode;
                    MenuItem2 item;
                    if (itemsByCode != null) {
                        item = (MenuItem2) itemsByCode.get(this.getMenuCodes()[index]);
                    } else {
                        item = null;
                    }

                    Intrinsics.checkNotNull(item);
                    allowedTitles[allowedCount] = item.title;
                    int[] drawables = this.drawableIds;
                    if (drawables == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                        throw null;
                    }

                    drawables[allowedCount] = item.iconResId;
                    ++allowedCount;
                }
            }

            // Replaces the empty list with a new one that receives the granted entries in slot
            // order.
            this.menuEntries = new ArrayList();

            for (; entryIndex < 13; ++entryIndex) {
                String title = allowedTitles[entryIndex];
                // A null title marks an unused slot, and an entry whose icon id is 0 is skipped
                // too; in the example above slots 0 and 1 become entries and slots 2 to 12 are
                // passed over.
                if (title != null) {
                    int[] drawables = this.drawableIds;
                    if (drawables == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                        throw null;
                    }

                    if (drawables[entryIndex] != 0) {
                        MenuItem3 entry = this.networkClient = new MenuItem3();
                        Intrinsics.checkNotNull(title);
                        entry.title = title;
                        MenuItem3 current = this.networkClient;
                        Intrinsics.checkNotNull(current);
                        int[] icons = this.drawableIds;
                        if (icons == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                            throw null;
                        }

                        current.iconResId = icons[entryIndex];
                        ArrayList menu = this.menuEntries;
                        Intrinsics.checkNotNull(menu);
                        MenuItem3 added = this.networkClient;
                        Intrinsics.checkNotNull(added);
                        menu.add(added);
                    }
                }
            }

            // The settings entry is appended last on every build, so even with no granted rights
            // the grid holds one item; the example ends with three items, two rows in the
            // two-column grid.
            MenuItem3 settings = this.networkClient = new MenuItem3();
            String settingsTitle = this.getResources().getString(R.string.npsettings);
            Intrinsics.checkNotNullExpressionValue(settingsTitle, "resources.getString(R.string.npsettings)");
            settings.title = settingsTitle;
            MenuItem3 current = this.networkClient;
            Intrinsics.checkNotNull(current);
            current.iconResId = 2131231587;
            ArrayList menu = this.menuEntries;
            Intrinsics.checkNotNull(menu);
            MenuItem3 added = this.networkClient;
            Intrinsics.checkNotNull(added);
            menu.add(added);
        }

        // The grid gets two columns, a default item animator and an adapter over the current
        // entries, each view reached through findCachedView.
        entries = this.menuEntries;
        MenuAdapter adapter;
        if (entries != null) {
            adapter = new MenuAdapter(this, entries);
        } else {
            adapter = noAdapter;
        }

        ((RecyclerView)this.findCachedView(2131297158)).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView)this.findCachedView(2131297158)).setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView)this.findCachedView(2131297158)).setAdapter(adapter);
    }

    /**
     * Asks before leaving: No only closes the dialog, while Yes hands control to
     * DialogClickListener.
     */
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(2131886153);
        alertBuilder.setMessage("Do you want to exit?");
        alertBuilder.setNegativeButton(android.R.string.no, null);
        DialogClickListener listener = new DialogClickListener(1, this);
        alertBuilder.setPositiveButton(android.R.string.yes, listener);
        alertBuilder.create().show();
    }

    /**
     * The shared settings are assigned before anything reads them; the header colour is parsed
     * from G1_2.themeColour right after it is set, and Color.parseColor throws on a malformed
     * value.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131493095);
        this.getIntent();
        // Other screens read these shared values later, such as the report screens' theme colour
        // and their database name and version.
        G1_2.merchantId = "YOUR_MERCHANT_ID";
        G1_2.clientCode = "Zu/fwyHe3EhZWklwZzBkdGJmaGhjY2NvcWhxdEFLR012RU9xOFVLUE1qRU5MMDI5R2JrSURhSUo0aW9DQ3MwU3hjeWdTV2dxQUlOTlIyVnRvVFI=";
        G1_2.appName = "NP";
        G1_2.latitude = "23.022505";
        G1_2.longitude = "72.571365";
        G1_2.defaultLatitude = "23.022505";
        G1_2.baseUrl = "https://api.service.example/NPWAPI/";
        G1_2.themeColour = "#0400a7";
        G1_2.defaultMenuCode = "901";
        G1_2.remoteMenuEnabled = true;
        G1_2.databaseVersion = 5;
        ((LinearLayout)this.findCachedView(2131297097)).setBackgroundColor(Color.parseColor(G1_2.themeColour));
        // With remote menus on, the menu waits for the NPWA_GetAppMenu reply handled by
        // ResponseHandler; otherwise a fresh empty list lets setupMenu build from the local
        // rights, and with no rights no menu is set up.
        if (G1_2.remoteMenuEnabled) {
            this.callSoapService("<REQTYPE>NPWAGAM</REQTYPE>", "NPWA_GetAppMenu", this, new ResponseHandler(27, this));
        } else if (G1_2.serviceCodes.length > 0) {
            this.menuEntries = new ArrayList();
            this.setupMenu();
        }

        this.newsTextView = (TextView)this.findViewById(2131297626);
        this.builder = new StringBuilder();
        // The shared news list is emptied before the NPWA_GetNewsList request is sent.
        AppState.newsItems = new ArrayList();
        this.callSoapService("<REQTYPE>NPWAGNL</REQTYPE>", "NPWA_GetNewsList", this, new TestPageResponseHandler(this, 1));
        AppState.loadNews = false;
        // The news line is hidden when the news text is empty, and shown otherwise.
        if (AppState.newsText.equals("")) {
            View hiddenView = this.newsTextView;
            Intrinsics.checkNotNull(hiddenView);
            // 8 is View.GONE, so the line takes no space; the 0 below is View.VISIBLE.
            hiddenView.setVisibility(8);
        } else {
            View shownView = this.newsTextView;
            Intrinsics.checkNotNull(shownView);
            shownView.setVisibility(0);
            TextView newsView = this.newsTextView;
            Intrinsics.checkNotNull(newsView);
            // The view is selected and held to one line before its text is set, reading
            // AppState.newsText as it stands when this runs.
            newsView.setSelected(true);
            newsView = this.newsTextView;
            Intrinsics.checkNotNull(newsView);
            newsView.setSingleLine(true);
            newsView = this.newsTextView;
            Intrinsics.checkNotNull(newsView);
            newsView.setText((CharSequence)AppState.newsText);
        }

    }
}
