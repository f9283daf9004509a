/*
 * Lists TransactionController.serviceIdKey through TransactionAdapter on the report layout, under
 * the status title. Back returns to TransactionStatus, and any BasePage dialog is dismissed when
 * the screen pauses.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import app.adapters.TransactionAdapter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import state.AmountState;

import app.transaction.TransactionController;

import registerReceiver.XmlBuilder;

public class TransactionStatusReport extends BaseActivity {
    public ListView reportList;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.report);
        
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(handler instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.colorPrimary)));
        String title = getResources().getString(R.string.status);
        XmlBuilder.applyHtmlTitle("<font color='#FFFFFF'>", title, "</font>", actionBar);
        
        reportList = (ListView) findViewById(R.id.report_list);
        TransactionAdapter adapter = new TransactionAdapter(this, TransactionController.serviceIdKey);
        reportList.setAdapter(adapter);
    }

    /**
     * Back closes an open drawer; otherwise it opens TransactionStatus and lets the default back
     * handling close this screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = drawerLayout;
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(this, TransactionStatus.class);
            intent.addFlags(67108864);
            startActivity(intent);
            super.onBackPressed();
        }
    }

    /**
     * There is no catch here; it uses the AmountState levels as last set, for instance by
     * TransactionStatus's menu, and picks the main menu at or above the required level.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (AmountState.currentLevel >= AmountState.requiredLevel) {
            inflater.inflate(R.menu.main, menu);
        } else {
            inflater.inflate(R.menu.main_with_report, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            BaseActivity.logout(this);
        } else if (item.getItemId() == R.id.menu) {
            openDrawer(this);
        }
        return true;
    }

    /**
     * Closes any dialog BasePage is showing when the screen pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        BasePage.dismissDialog();
    }
}
