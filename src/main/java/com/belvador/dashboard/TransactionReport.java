/*
 * Lists the transactions in TransactionController.transactionList through TransactionAdapter and
 * shows their summed amount below the list. The same list feeds both the adapter and the total.
 * The total is computed once in onCreate, so it matches the rows only if the list is filled before
 * the screen opens. Back returns to TransactionReportInput, and the menu follows the same level
 * rule as the other dashboard screens.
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
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import models.TransactionInfo;

import androidx.appcompat.app.ActionBar;

import state.AmountState;

import java.util.ArrayList;

import app.transaction.TransactionController;

import registerReceiver.XmlBuilder;

import logging.ErrorLogger;

public class TransactionReport extends BaseActivity {
    public ListView reportList;
    public TextView totalText;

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
        String title = getResources().getString(R.string.report);
        XmlBuilder.applyHtmlTitle("<font color='#FFFFFF'>", title, "</font>", actionBar);
        
        reportList = (ListView) findViewById(R.id.report_list);
        totalText = (TextView) findViewById(R.id.balance_text);

        TransactionAdapter adapter = new TransactionAdapter(this, TransactionController.transactionList);
        reportList.setAdapter(adapter);

        // Amounts are text. Null or empty ones are skipped, and unparsable ones are logged and
        // skipped, so they add nothing. For amounts "10", "", "abc" and "2.5" the total is 12.5,
        // shown as "₹12.5"; a whole sum such as 100 shows as "₹100.0" because the double is
        // concatenated directly.
        double total = 0.0;
        // The list is cast to hold TopupItem objects; any other element type fails with
        // ClassCastException inside the loop.
        ArrayList<models.TopupItem> transactions = (ArrayList<models.TopupItem>) TransactionController.transactionList;
        for (models.TopupItem info : transactions) {
            String amountText = info.amount;
            if (amountText != null && !amountText.isEmpty()) {
                try {
                    total += Double.parseDouble(info.amount);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        totalText.setText("\u20b9" + total);
    }

    /**
     * Back closes an open drawer; otherwise it reopens the report filter screen and finishes this
     * one.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = drawerLayout;
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(this, TransactionReportInput.class);
            intent.addFlags(67108864);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            if (AmountState.currentLevel >= AmountState.requiredLevel) {
                inflater.inflate(R.menu.main, menu);
            } else {
                inflater.inflate(R.menu.main_with_report, menu);
            }
        } catch (NumberFormatException e) {
            ErrorLogger.logError(e);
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
}
