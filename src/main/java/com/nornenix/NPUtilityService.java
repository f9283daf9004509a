package com.nornenix;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.OperatorDbHelper;
import app.callbacks3.UtilityOperatorSearch;
import app.model.TransactionRecord;
import app.recharge.ResponseRouter;
import app.servicelogo.LogoAdapter;

import com.google.android.gms.internal.measurement.G1_2;

import java.util.ArrayList;

/**
 * Lists the utility services (operators) of one service type, the "sertype" extra that
 * NPUtilityCategory passes. The list is read from the local operator table first and fetched with
 * NPWAGSL only when that table has nothing for the type; ResponseRouter kind 27 stores the reply
 * and shows it. Choosing a service goes on through LogoAdapter.
 */
public final class NPUtilityService extends MainActivity {

    /**
     * This runs at construction, before onCreate, so G1_2.databaseVersion and appName must be set
     * before the screen starts; appName "Pay" gives the database "NPPay".
     */
    public final OperatorDbHelper dbHelper = new OperatorDbHelper(this, G1_2.databaseVersion, "NP" + G1_2.appName);
    /** The "sertype" extra: the service type whose operators are listed. */
    public String serviceType = "";
    /** The "pagenm" extra, handed back to NPUtilityCategory and on to the adapter. */
    public String pageName = "";
    /** The full list of the type, shown again when the search text is cleared. */
    public ArrayList serviceList;
    public LogoAdapter logoAdapter;

    /**
     * Answer to the session-close request sent on back (see onBackPressed): the screen closes and
     * hands the message and service type back to the app that started the payment services.
     */
    public static void loadServices(NPUtilityService service) {
        // Static overload of loadServices(String) with a different job: it closes the screen with
        // a result, and it reads nothing from the table.
        Intent intent = new Intent();
        intent.putExtra("msg", service.resultMessage);
        intent.putExtra("Sertype", G1_2.serviceType);
        service.setResult(RESULT_OK, intent);
        service.finish();
    }

    public final View findView(int id) {
        return findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_utility_service);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Color.parseColor throws IllegalArgumentException on an empty or malformed
            // themeColour, which ends onCreate.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(G1_2.themeColour)));
        }
        Intent intent = getIntent();
        // String.valueOf turns a missing extra into the text "null", not null, so the table is
        // searched for type "null" and the list is then downloaded.
        this.serviceType = String.valueOf(intent.getStringExtra("sertype"));
        this.pageName = String.valueOf(intent.getStringExtra("pagenm"));

        // The local table is read first; the server is asked only when it has nothing usable for
        // the type.
        ArrayList stored = loadServices(this.serviceType);
        if (stored.size() > 0) {
            this.serviceList = stored;
            showServices(stored);
        } else {
            // On this path serviceList stays null until kind 27 stores the answer, so a menu built
            // before then has no search item.
            callSoapService("<REQTYPE>NPWAGSL</REQTYPE><OU>0</OU>", "NPWA_GetServiceList", this, new ResponseRouter(27, this));
        }
    }

    /** Reads the services of the given type from the local operator table, keeping those with ubServices == 1. */
    public final ArrayList loadServices(String type) {
        ArrayList list = new ArrayList();
        // A null cursor counts as no rows, which leads to the download.
        Cursor cursor = dbHelper.queryBySelection(dbHelper.operatorListTable, dbHelper.serviceTypeColumn, type);
        if (cursor == null) {
            return list;
        }
        try {
            if (cursor.moveToFirst()) {
                do {
                    TransactionRecord record = new TransactionRecord();
                    record.serviceId = cursor.getString(cursor.getColumnIndex(dbHelper.serviceIdColumn));
                    record.serviceName = cursor.getString(cursor.getColumnIndex(dbHelper.serviceNameColumn));
                    record.smsCode = cursor.getString(cursor.getColumnIndex(dbHelper.smsCodeColumn));
                    record.serviceMode = cursor.getString(cursor.getColumnIndex(dbHelper.serviceModeColumn));
                    record.ubServices = cursor.getInt(cursor.getColumnIndex(dbHelper.ubServicesColumn));
                    // Rows with any other ubServices value are dropped; if every row of the type
                    // is dropped, the list is downloaded even though the table has rows.
                    if (record.ubServices == 1) {
                        list.add(record);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            // Closed in finally so a failed read cannot leave the cursor open.
            cursor.close();
        }
        return list;
    }

    /** Shows the list, or the empty message when there is nothing to show. */
    public final void showServices(ArrayList list) {
        TextView emptyText = (TextView) findView(R.id.errorMsg);
        RecyclerView recyclerView = (RecyclerView) findView(R.id.rv_groups);
        // On a null or empty list an adapter set earlier stays on the RecyclerView; only the
        // message is shown.
        if (list != null && list.size() > 0) {
            emptyText.setVisibility(View.GONE);
            // A new adapter is made on every call; pageName goes with it.
            this.logoAdapter = new LogoAdapter(this, list, this.pageName);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(this.logoAdapter);
        } else {
            emptyText.setText("Empty Data");
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /** The search item is offered only when a list has been loaded. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Checked when the menu is built, not when the list changes.
        if (this.serviceList != null && this.serviceList.size() > 0) {
            getMenuInflater().inflate(R.menu.menu_search, menu);
            MenuItem searchItem = menu.findItem(R.id.action_search);
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(new UtilityOperatorSearch(this));
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Inside a session started by another app (G1_2.singleService with a service type) back closes the session
     * first and the reply closes the screen; otherwise it returns to the category screen.
     */
    @Override
    public void onBackPressed() {
        // With an empty service type the session is not closed here, even when singleService is
        // set.
        if (G1_2.singleService && !"".equals(G1_2.serviceType)) {
            callSoapService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new UtilityOperatorSearch(this));
            // The screen stays open; the session-close answer finishes it through
            // loadServices(NPUtilityService).
            return;
        }
        Intent intent = new Intent(this, NPUtilityCategory.class);
        intent.putExtra("pagenm", this.pageName);
        // The category screen is started before super.onBackPressed finishes this one, so it is
        // the one shown next.
        startActivity(intent);
        overridePendingTransition(R.anim.from_left1, R.anim.to_right2);
        super.onBackPressed();
    }
}
