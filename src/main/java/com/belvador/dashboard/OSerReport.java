/*
 * Shows a report list whose rows come from the static ComplaintRequest.offlineTransactions list,
 * which is read once in onCreate. The class extends AppCompatActivity rather than BaseActivity, so
 * it has no drawer handling and keeps the default Back behaviour. Logout and home are handled
 * through a local broadcast and a new BasePage instead of BaseActivity's helpers. The options menu
 * follows the same level rule as the other dashboard screens.
 */
package com.belvador.dashboard;

import app.callbacks2.ComplaintRequest;

import config.ServerConfig;

import crash.CrashHandler;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import state.AmountState;

import app.adapters.ListAdapter;

import logging.ErrorLogger;

import loadTransactions.BroadcastHelper;

import java.util.ArrayList;

/**
 * Shows the offline services report rows already held in ComplaintRequest.offlineTransactions.
 */
public class OSerReport extends AppCompatActivity {
    public ListView listView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oser_report);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }

        ActionBar actionBarCompat = getSupportActionBar();
        actionBarCompat.setBackgroundDrawable(new ColorDrawable(getColor(R.color.myPrimaryDarkColor)));
        // The white title is built inline with Html.fromHtml instead of through XmlBuilder.
        actionBarCompat.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.report) + "</font>"));

        // ServerConfig is set up with this activity before the list is built.
        ServerConfig.setup(this);

        listView = (ListView) findViewById(R.id.listReport);
        ArrayList items = ComplaintRequest.offlineTransactions;
        ListAdapter adapter = new ListAdapter(R.layout.activity_complaint_item_list, 0, this, items);
        // These assignments give the adapter the same layout, context and items that its
        // constructor already received.
        adapter.layoutResId = R.layout.activity_complaint_item_list;
        adapter.context = this;
        adapter.items = items;
        adapter.holder = new BaseActivity();
        listView.setAdapter(adapter);
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            // The level rule picks the menu: menu_main at or above requiredLevel, menu_main_pre
            // below it. A NumberFormatException raised here is logged, and the method still
            // returns true.
            int n = AmountState.currentLevel;
            MenuInflater inflater = getMenuInflater();
            if(n >= AmountState.requiredLevel) {
                inflater.inflate(R.menu.menu_main, menu);
            } else {
                inflater.inflate(R.menu.menu_main_pre, menu);
            }
        } catch (NumberFormatException e) {
            ErrorLogger.log(e);
        }
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.logout) {
            // Logout is not done directly here; a local "drawer_menu" broadcast is sent with the
            // localized logout label in its menu_name extra.
            Intent intent = new Intent("drawer_menu");
            intent.putExtra("menu_name", getResources().getString(R.string.logout));
            BroadcastHelper.getInstance(this).send(intent);
        }else if (item.getItemId() == R.id.home) {
            (new BasePage()).goHome(this);
        }
        return true;
    }
}
