/*
 * Lists the rows of a voucher report. On creation it binds ComplaintRequest.resultRows, the list
 * that VoucherReportsInput empties before each report request, to a ListItemAdapter that uses the
 * vou_list_item row layout. Back closes an open drawer or returns to VoucherReportsInput, passing
 * on the activity_name extra so that screen keeps its own back target.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.callbacks2.ComplaintRequest;

import crash.CrashHandler;

import app.adapters.ListItemAdapter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBar;

import state.AmountState;

import java.util.ArrayList;

public class VoucherReports extends BaseActivity {

    public ListView reportList;
    public String activityName = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vou_report);

        // CrashHandler is installed as the default uncaught-exception handler only when the
        // current handler is not already one, so recreating the screen leaves an installed handler
        // in place.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.recharge_color)));
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>"
                + getResources().getString(R.string.vou_reports) + "</font>"));

        Intent intent = getIntent();
        activityName = intent.getStringExtra("activity_name");

        reportList = (ListView) findViewById(R.id.pendingList);

        // The adapter receives the list object itself, not a copy. When a later report request
        // assigns a new list to resultRows, this adapter keeps showing the list it was given here.
        ArrayList rows = ComplaintRequest.resultRows;
        ListItemAdapter adapter = new ListItemAdapter(
                R.layout.vou_list_item, 0, this, rows);
        new ArrayList<>();
        adapter.page = null;
        adapter.layoutRes = R.layout.vou_list_item;
        adapter.context = this;
        adapter.items = rows;
        reportList.setAdapter(adapter);

    }

    @Override
    public final void onBackPressed() {
        if ((drawerLayout != null) && drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else {
            Intent nextIntent = new Intent(this, VoucherReportsInput.class);
            nextIntent.addFlags(67108864);
            // Forwards the activity_name extra read in onCreate; a missing extra is passed on as
            // null.
            nextIntent.putExtra("activity_name", activityName);
            startActivity(nextIntent);
            finish();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(
                AmountState.currentLevel >= AmountState.requiredLevel
                        ? R.menu.main_menu2 : R.menu.main_menu22, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.logout)
            BaseActivity.logout(this);
        else if (menuItem.getItemId() == R.id.home)
            moveToHome(this);
        return true;
    }

}
