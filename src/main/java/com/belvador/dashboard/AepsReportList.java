/*
 * Lists AEPS report rows from the static AepsReport.reportCommandListGeSes in a vertical
 * RecyclerView titled with the "pagenm" extra. It extends AepsReport, so that screen's onCreate
 * runs first and sets its fields before this layout replaces its own.
 */
package com.belvador.dashboard;

import app.callbacks3.MultiViewAdapter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;
import com.belvador.R;

import state.AmountState;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class AepsReportList extends AepsReport {
    public RecyclerView rvReport;
    public String serviceType2, pageName2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the aepsreport layout set by super.onCreate; the views super bound stay
        // referenced in its fields but are no longer on screen.
        setContentView(R.layout.aepsreportlist);


        Intent previousIntent = getIntent();
        serviceType2 = previousIntent.getStringExtra("sertype");
        pageName2 = previousIntent.getStringExtra("pagenm");

        final ActionBar actionBar = getSupportActionBar();

        int colorCode = getColor(R.color.actionbar);
        actionBar.setBackgroundDrawable(new ColorDrawable(colorCode));
        String strtitle = "<font color='#FFFFFF'>" + pageName2 + "</font>";
        actionBar.setTitle(Html.fromHtml(strtitle));

        rvReport = findViewById(R.id.listView);

        MultiViewAdapter adapter = new MultiViewAdapter();
        adapter.setItems(AepsReport.reportCommandListGeSes);
        // The "sertype" extra is handed to the adapter alongside the shared rows.
        adapter.setExtra(serviceType2);

        // Orientation 1 is vertical.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, 1, false);
        rvReport.setLayoutManager(horizontalLayoutManager);
        rvReport.setItemAnimator(new DefaultItemAnimator());
        rvReport.setAdapter(adapter);

    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AepsReportList.this, AepsReport.class);
        intent.putExtra("sertype", serviceType2);
        intent.putExtra("pagenm", pageName2);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // super here is AepsReport.onBackPressed, which closes this screen and then also starts
        // HomePage with CLEAR_TOP, after the AepsReport intent above.
        AepsReportList.super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (AmountState.currentLevel >= AmountState.requiredLevel) {
            getMenuInflater().inflate(R.menu.menu_rpl_page, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            BaseActivity.logout(this);
        }
        if (item.getItemId() == R.id.refresh) {
            handleMenuAction(AepsReportList.this);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any progress dialog BasePage still shows when the screen is paused.
        BasePage.closeProgressDialog();
    }
}
