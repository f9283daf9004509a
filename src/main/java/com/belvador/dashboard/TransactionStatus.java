package com.belvador.dashboard;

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
import com.google.android.gms.internal.measurement.y1_2;

import state.AmountState;

import app.AppConfig;

import html.XmlBuilder;

import logging.ErrorLogger;

public class TransactionStatus extends BaseActivity {
    public EditText transactionIdInput;
    public EditText referenceInput;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.rep_status);
        
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(handler instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        
        y1_2 actionBar = getActionBarCompat();
        actionBar.N(new ColorDrawable(getColor(R.color.colorPrimary)));
        String title = getResources().getString(R.string.status);
        XmlBuilder.applyHtmlTitle("<font color='#FFFFFF'>", title, "</font>", actionBar);
        
        transactionIdInput = (EditText) findViewById(R.id.txtTYPEB);
        referenceInput = (EditText) findViewById(R.id.txtcno);
        
        Button submitButton = (Button) findViewById(R.id.btncno);
        submitButton.setOnClickListener(new ViewClickHandler(20, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            AmountState.currentLevel = Integer.parseInt(AppConfig.currentLevel);
            AmountState.requiredLevel = Integer.parseInt(AppConfig.requiredLevel);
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
    public void onBackPressed() {
        DrawerLayout drawer = drawerLayout;
        if (drawer != null && drawer.n()) {
            drawerLayout.c();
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

    @Override
    public void onPause() {
        super.onPause();
        BasePage.dismissDialog();
    }
}
