/*
 * Shows the ledger rows held in EventUploadManager.ledgerRows in a list through a MultiTypeAdapter
 * created with the value 1. Back either closes an open drawer, or returns to
 * MemberDiscLedgerReportInput and finishes this screen. The menu follows the same level check and
 * actions as the other dashboard screens.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import app.adapters.MultiTypeAdapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import state.AmountState;

import registerReceiver.XmlBuilder;

import app.analytics.EventUploadManager;

public class MemberDiscLedgerReport extends BaseActivity {
    public ListView listView;


    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memberdiscledgerreport);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(getColor(R.color.actionbar)));
        XmlBuilder.setStyledTitle("<font color='#FFFFFF'>", getResources().getString(R.string.memberledgerreport), "</font>", ab);

        listView =  findViewById(R.id.memberdiscledgerreportlist);
        // The adapter gets the shared static ledgerRows, so the list shows what that list holds
        // when this screen is created.
        MultiTypeAdapter adapter = new MultiTypeAdapter(this, EventUploadManager.ledgerRows, 1);
        listView.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        if (null != drawerLayout && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // startActivity runs before finish here; CLEAR_TOP clears any activities stacked above
            // an existing MemberDiscLedgerReportInput.
            Intent intToHome = new Intent(MemberDiscLedgerReport.this, MemberDiscLedgerReportInput.class);
            intToHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MemberDiscLedgerReport.this.startActivity(intToHome);
            finish();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The full items menu shows only when currentLevel has reached requiredLevel; below it the
        // itemswithoutsound menu is used.
        if (AmountState.currentLevel >= AmountState.requiredLevel) {
            getMenuInflater().inflate(R.menu.items, menu);
        } else {
            getMenuInflater().inflate(R.menu.itemswithoutsound, menu);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Both checks run for every item and true is returned for all, so other items are consumed
        // with no action.
        if (item.getItemId() == R.id.menu_logout) {
            logout(this);
        }
        if (item.getItemId() == R.id.DowloadSrlno) {
            startDownload(this);
        }
        return true;
    }

}
