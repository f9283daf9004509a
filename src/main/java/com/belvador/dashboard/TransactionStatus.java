/*
 * Takes a transaction lookup from two text fields and hands the submit click to ViewClickHandler
 * with code 20, which reads the second field as customerNoInput. Its options menu also sets
 * AmountState's current and required levels from AppConfig. Those are the values the other
 * dashboard screens compare when choosing their menu.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.listener.ViewClickHandler;

import crash.CrashHandler;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import state.AmountState;

import app.util.AppConfig;

import registerReceiver.XmlBuilder;

import logging.ErrorLogger;

public class TransactionStatus extends BaseActivity {
    public EditText transactionIdInput;
    public EditText referenceInput;
    /** ViewClickHandler's name for the customer number input. */
    public EditText customerNoInput;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rep_status);
        
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(handler instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.colorPrimary)));
        String title = getResources().getString(R.string.status);
        XmlBuilder.applyHtmlTitle("<font color='#FFFFFF'>", title, "</font>", actionBar);
        
        transactionIdInput = (EditText) findViewById(R.id.txtTYPEB);
        referenceInput = (EditText) findViewById(R.id.txtcno);
        customerNoInput = referenceInput;
        
        Button submitButton = (Button) findViewById(R.id.btncno);
        submitButton.setOnClickListener(new ViewClickHandler(20, this));
    }

    /**
     * The levels are parsed from AppConfig.memberType and rtLevel. If either is not a number, the
     * exception is logged and no menu is inflated. A level parsed before the failure stays
     * changed: a bad rtLevel still updates currentLevel.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            AmountState.currentLevel = Integer.parseInt(AppConfig.memberType);
            AmountState.requiredLevel = Integer.parseInt(AppConfig.rtLevel);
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

    /**
     * Back closes an open drawer; otherwise it opens HomePage and then lets the default back
     * handling close this screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = drawerLayout;
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent intent = new Intent(this, HomePage.class);
            intent.addFlags(67108864);
            startActivity(intent);
            super.onBackPressed();
        }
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
     * Closes any dialog BasePage is showing whenever the screen pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        BasePage.dismissDialog();
    }
}
