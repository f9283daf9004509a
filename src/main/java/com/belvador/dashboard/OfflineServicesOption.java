/*
 * Shows the three offline service choices as rows with an icon and a label, and hands taps to
 * ItemClickListener with code 2 and this activity. onCreate reuses the news list layout, loads the
 * three labels from string resources, builds the row array in a fixed order, and wraps it in a
 * ModeSpinnerAdapter. Back returns to HomePage, and the options menu follows the level rule shared
 * by the dashboard screens.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import app.adapters.ModeSpinnerAdapter;

import app.recharge.ItemClickListener;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import com.belvador.Beans.listview_data;

import state.AmountState;

public class OfflineServicesOption extends BaseActivity {
    public ListView optionsListView;
    /**
     * Row order is fixed: position 0 is the top-up request, 1 the top-up report and 2 the offline
     * complaint report. Reordering the array changes the position each choice has.
     */
    public listview_data optionItems[];
    public String firstLabel;
    public String secondLabel;
    public String thirdLabel;

    @Override
    public final void onBackPressed() {
        // Back closes an open drawer first. Otherwise HomePage is started with CLEAR_TOP and then
        // this screen finishes.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent i = new Intent(OfflineServicesOption.this, HomePage.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newslist);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }

        ActionBar actionBar = getSupportActionBar();

        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.myPrimaryDarkColor)));
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>"+ getResources().getString(R.string.offline_services)+"</font>"));

        // The labels are fetched in a different order from their use; only the array below decides
        // the row order.
        secondLabel = getResources().getString(R.string.top_up_report);
        firstLabel = getResources().getString(R.string.top_up_request);
        thirdLabel = getResources().getString(R.string.offline_complaint_report);

        optionsListView = (ListView) findViewById(R.id.activityNewList);

        optionItems = new listview_data[]{
                new listview_data(R.drawable.ic_request, firstLabel),
                new listview_data(R.drawable.report, secondLabel),
                new listview_data(R.drawable.ic_report, thirdLabel)
        };
        // This is the same adapter class the service spinner uses, here built from the row array
        // instead of a layout and a list.
        ModeSpinnerAdapter adapter = new ModeSpinnerAdapter(this, optionItems);
        optionsListView.setAdapter(adapter);
        optionsListView.setOnItemClickListener(new ItemClickListener(2,this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // menu_main is inflated at or above requiredLevel, and menu_main_pre below it.
        int n = AmountState.currentLevel;
        MenuInflater inflater = getMenuInflater();
        if(n >= AmountState.requiredLevel) {
            inflater.inflate(R.menu.menu_main, menu);
        } else {
            inflater.inflate(R.menu.menu_main_pre, menu);
        }
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Items other than logout and home are still reported as consumed.
        if (item.getItemId() == R.id.logout) {
            BaseActivity.logout(this);
        }else if (item.getItemId() == R.id.home) {
            goHome(this);
        }
        return true;
    }
}
