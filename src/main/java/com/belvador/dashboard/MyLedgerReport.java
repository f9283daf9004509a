/*
 * Lists the ledger in a ListView bound once, in onCreate, to the static ComplaintRecord.records
 * list through MultiTypeAdapter in mode 1. The menu shown depends on the AmountState level. Back
 * either closes the drawer or finishes with RESULT_OK.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import app.adapters.MultiTypeAdapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import app.model.ComplaintRecord;

import androidx.appcompat.app.ActionBar;

import state.AmountState;

import titles.TitleHelper;

/**
 * Shows the user's ledger rows stored in ComplaintRecord.records by the earlier request.
 */
public class MyLedgerReport extends BaseActivity {
    public ListView reportList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myledger_report);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.colorPrimaryDark)));
        // Set Toolbar title
        TitleHelper.setColoredTitle("<font color='#FFFFFF'>", getResources().getString(R.string.myledger), "</font>", actionBar);

        reportList = findViewById(R.id.lvmyledger);
        // Binds the static list as it is when onCreate runs; nothing here requests new rows.
        MultiTypeAdapter ladapter = new MultiTypeAdapter(MyLedgerReport.this, ComplaintRecord.records, 1);
        reportList.setAdapter(ladapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AmountState.currentLevel >= AmountState.requiredLevel ? R.menu.menu_main : R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            logout(MyLedgerReport.this);
        }

        if (item.getItemId() == R.id.action_download) {
            startDownload(MyLedgerReport.this);
        }
        // Returns true for every item, whether handled or not.
        return true;

    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // The result is set before super.onBackPressed() finishes the activity, so a caller
            // that started this screen for a result receives RESULT_OK. Unlike the other screens,
            // no new activity is started here.
            setResult(Activity.RESULT_OK);
            super.onBackPressed();
        }
    }
}
