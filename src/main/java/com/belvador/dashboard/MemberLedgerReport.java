/*
 * Displays the member ledger rows held in the static EventUploadManager.ledgerRows list, using
 * MultiTypeAdapter in mode 1. The list is bound once, in onCreate. The menu and the logout and
 * download handling match the other report screens. Back either closes the drawer or returns to
 * MemberLedger.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import app.adapters.MultiTypeAdapter;
import app.analytics.EventUploadManager;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import state.AmountState;

import titles.TitleHelper;

public class MemberLedgerReport extends BaseActivity {
    public ListView reportList;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_ledger_report);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.colorPrimaryDark)));
        // Set Toolbar title
        TitleHelper.setColoredTitle("<font color='#FFFFFF'>", getResources().getString(R.string.memberledger), "</font>", actionBar);

        reportList = findViewById(R.id.lvledger);
        // Binds the static list as it stands when onCreate runs; nothing here fetches rows.
        MultiTypeAdapter ladapter = new MultiTypeAdapter(MemberLedgerReport.this, EventUploadManager.ledgerRows, 1);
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
            logout(MemberLedgerReport.this);
        }

        if (item.getItemId() == R.id.action_download) {
            startDownload(MemberLedgerReport.this);
        }
        return true;

    }

    @Override
    public void onBackPressed() {

        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Returns to MemberLedger with CLEAR_TOP, so an existing MemberLedger is brought
            // forward. This screen is then finished rather than left on the stack.
            Intent intent = new Intent(MemberLedgerReport.this, MemberLedger.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
