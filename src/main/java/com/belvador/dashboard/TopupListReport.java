/*
 * Shows a ready-made result list. The title text and the rows come from the static
 * ComplaintRequest.title and ComplaintRequest.complaints, which must be filled before this screen
 * opens. They are shown through a MultiTypeAdapter with the custom_row layout and type 3. Back
 * returns to TopupList, and the menu follows the same level comparison as the other report
 * screens.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.adapters.MultiTypeAdapter;
import state.AmountState;
import app.callbacks2.ComplaintRequest;
import crash.CrashHandler;
import logging.ErrorLogger;

import registerReceiver.XmlBuilder;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;

public class TopupListReport extends BaseActivity {
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topup_listreport);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.theme_main)));
        String styledText = "<font color='#FFFFFF'>";
        String head = getResources().getString(R.string.aepsfundreceivereport);
        String space = "</font>";
        XmlBuilder.styleTitle(styledText, head, space, actionBar);

        TextView toolbarTitle = findViewById(R.id.user_info_title);

        // The static title is read once here, so a later change to ComplaintRequest.title does not
        // update the text.
        toolbarTitle.setText(ComplaintRequest.title);
        listView = findViewById(R.id.reportListView);

        ArrayList complaints = ComplaintRequest.complaints;
        MultiTypeAdapter adapter = new MultiTypeAdapter(R.layout.custom_row, 3, this, complaints);
        // The list, context and layout passed to the constructor are assigned again to the
        // adapter's public fields; items is the same list object as complaints.
        adapter.items = complaints;
        adapter.context = this;
        adapter.itemLayoutRes = R.layout.custom_row;

        listView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Finishes before starting TopupList with FLAG_ACTIVITY_CLEAR_TOP, so back leads to
            // the search form.
            finish();
            Intent i = new Intent(TopupListReport.this, TopupList.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            // home_page for levels at or above the required one, home_page_other for the rest.
            if (AmountState.currentLevel >= AmountState.requiredLevel) {
                inflater.inflate(R.menu.home_page, menu);
            } else {
                inflater.inflate(R.menu.home_page_other, menu);
            }
        } catch (NumberFormatException e) {
            ErrorLogger.logException(e);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            logout(this);
        } else if (item.getItemId() == R.id.action_menu) {
            navigateHome(this);
        }

        return true;
    }

}
