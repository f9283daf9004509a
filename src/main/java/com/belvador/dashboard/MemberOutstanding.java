/*
 * Shows the member outstanding report from data already held in static fields of
 * EventUploadManager. The lastError text appears above a list of rowList entries. Each entry is
 * rendered with the member_outstanding_row layout through MultiTypeAdapter in mode 2. Nothing is
 * fetched here.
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import logging.ErrorLogger;

import state.AmountState;

import titles.TitleHelper;

import java.util.ArrayList;

public class MemberOutstanding extends BaseActivity {
    public ListView outstandingList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_member_outstanding);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.colorPrimaryDark)));
        // Set Toolbar title
        TitleHelper.setColoredTitle("<font color='#FFFFFF'>", getResources().getString(R.string.memberoutstanding), "</font>", actionBar);

        TextView data = findViewById(R.id.tvOSLastError);
        // Displays whatever lastError holds at the moment the screen is created.
        data.setText(EventUploadManager.lastError);

        // Placeholder that is replaced inside the try by the static rowList.
        ArrayList memberoutstandingList = new ArrayList();
        outstandingList = findViewById(R.id.lvOutstanding);
        try {
            memberoutstandingList = EventUploadManager.rowList;
            MultiTypeAdapter mo_adapter = new MultiTypeAdapter(R.layout.member_outstanding_row, 2, MemberOutstanding.this, memberoutstandingList);
            // These assignments set the adapter's layout, context and items to the same values
            // already passed to its constructor.
            mo_adapter.itemLayoutRes = R.layout.member_outstanding_row;
            mo_adapter.context = MemberOutstanding.this;
            mo_adapter.items = memberoutstandingList;
            outstandingList.setAdapter(mo_adapter);

        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AmountState.currentLevel >= AmountState.requiredLevel ? R.menu.menu_main : R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            logout(MemberOutstanding.this);
        }

        if (item.getItemId() == R.id.action_download) {
            startDownload(MemberOutstanding.this);
        }
        return true;

    }

    @Override
    public void onBackPressed() {

        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Finishes first, then opens ReportList with CLEAR_TOP.
            finish();
            Intent intent = new Intent(MemberOutstanding.this, ReportList.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
