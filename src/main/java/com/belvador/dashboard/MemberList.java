/*
 * Lists the user's members in a RecyclerView and filters them from a search box. onCreate loads
 * the list with BasePage.getMemberList and binds it through BillAdapter in a vertical
 * LinearLayoutManager. It then attaches MultiTextWatcher in mode 2 to the search box. Back closes
 * the drawer when it is open, otherwise it finishes and returns to ReportList.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import app.recharge.BillAdapter;
import app.recharge.MultiTextWatcher;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import app.database.DatabaseHelper;

import logging.ErrorLogger;

import state.AmountState;

import java.util.ArrayList;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class MemberList extends BaseActivity {
    public DatabaseHelper memberAdapter;
    public java.util.List members; // a List, so that BillAdapter shows it as members (mode 0)
    public EditText searchBox;
    public RecyclerView memberRecycler;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myuserlist);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.colorPrimaryDark)));
        // Set Toolbar title
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.memberlist) + "</font>"));


        // Starts as an empty list, so members is still non-null if getMemberList throws.
        members = new ArrayList();
        memberRecycler = findViewById(R.id.memberRecycler);
        searchBox = findViewById(R.id.memberSearchBox);

        // Loading and binding share one try. If any step throws, the error is printed and logged
        // and the recycler is left without an adapter, but onCreate goes on to wire the search
        // box.
        try {
            members = BasePage.getMemberList(MemberList.this);
            BillAdapter billAdapter = new BillAdapter(MemberList.this, members);
            RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            memberRecycler.setLayoutManager(mLayoutManager1);
            memberRecycler.setItemAnimator(new DefaultItemAnimator());
            memberRecycler.setAdapter(billAdapter);

        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }

        // Added outside the try, so the search box gets its watcher even when loading failed.
        searchBox.addTextChangedListener(new MultiTextWatcher(MemberList.this, 2));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AmountState.currentLevel >= AmountState.requiredLevel ? R.menu.menu_main : R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            logout(MemberList.this);
        }
        if (item.getItemId() == R.id.action_download) {
            startDownload(MemberList.this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {

        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // finish() runs first, then ReportList is started with CLEAR_TOP so an existing
            // instance is reused.
            finish();
            Intent intref = new Intent(MemberList.this, ReportList.class);
            intref.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intref);
        }
    }
}
