/*
 * Lists complaint status rows already gathered in the static ComplaintRequest.complaintList, drawn
 * through MultiTypeAdapter with the status_row layout. The options menu first re-derives both
 * AmountState levels from AppConfig strings, then picks the menu. Back reopens ComplaintStatus,
 * and the menu offers logout and home.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.callbacks2.ComplaintRequest;

import crash.CrashHandler;

import app.adapters.MultiTypeAdapter;

import app.util.AppConfig;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import state.AmountState;

import registerReceiver.XmlBuilder;

import java.util.ArrayList;

public class ComplaintStatusReport extends BaseActivity {


    public ListView liststatus;


    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_report);


        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (!(defaultHandler instanceof CrashHandler)) {
            // Install the app-wide crash handler if not already set
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(ComplaintStatusReport.this));
        }

        ActionBar actionBarcompat = getSupportActionBar();
        actionBarcompat.setBackgroundDrawable(new ColorDrawable(getColor(R.color.app_theme3)));
        XmlBuilder.setHtmlTitle("<font color='#FFFFFF'>", getResources().getString(R.string.cmpstatus), "</font>", actionBarcompat);

        liststatus = (ListView) findViewById(R.id.listviewtransaction);


        // The rows are whatever complaintList holds when the screen opens; the adapter gets that
        // same list reference both in its constructor and on its items field below.
        ArrayList list = ComplaintRequest.complaintList;
        MultiTypeAdapter adapter = new MultiTypeAdapter(R.layout.status_row, 0, ComplaintStatusReport.this, list);
        new ArrayList<>();
        adapter.itemLayoutRes = R.layout.status_row;
        adapter.context = ComplaintStatusReport.this;
        adapter.items = list;

        liststatus.setAdapter(adapter);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // memberType and rtLevel are parsed here and written back to the static AmountState
        // levels, so later menu checks on other screens use these values; text that is not a whole
        // number makes Integer.parseInt throw NumberFormatException.
        AmountState.currentLevel = Integer.parseInt(AppConfig.memberType);
        AmountState.requiredLevel = Integer.parseInt(AppConfig.rtLevel);

        MenuInflater mi = getMenuInflater();
        if(AmountState.currentLevel >= AmountState.requiredLevel)

            mi.inflate(R.menu.homeupdate, menu);

        else

            mi.inflate(R.menu.home, menu);

        return true;
    }


    @Override
    public final void onBackPressed() {

        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // ComplaintStatus is brought up with CLEAR_TOP before this screen finishes, so back
            // leads to the query screen rather than further back.
            Intent i = new Intent(ComplaintStatusReport.this, ComplaintStatus.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            logout(this);
        } else if (item.getItemId() == R.id.home) {
            goHome(this);
        }
        return true;

    }

}
