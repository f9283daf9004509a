/*
 * Opens the messages screen and, when the device is online, starts a NotificationLoader. onCreate
 * reuses the news list layout and styles the action bar. Only if BasePage.isConnected reports a
 * connection does it build a loader, set its context and callback, and call load(); the callback
 * is a ResponseRouter created with code 6 for this activity. onCreate itself attaches no adapter
 * to notificationListView. Back, menu creation and item handling follow the pattern of the other
 * dashboard screens.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import notify.NotificationLoader;

import crash.CrashHandler;

import app.recharge.ResponseRouter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import state.AmountState;

import logging.ErrorLogger;

import registerReceiver.XmlBuilder;

public class NotificationList extends BaseActivity {
    public ListView notificationListView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newslist);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }

        ActionBar actionBarCompat = getSupportActionBar();

        int color = getColor(R.color.myPrimaryDarkColor);
        actionBarCompat.setBackgroundDrawable(new ColorDrawable(color));

        String title = getResources().getString(R.string.message);
        XmlBuilder.setStyledTitle("<font color='#FFFFFF'>", title, "</font>", actionBarCompat);

        // The id comes from activity_newslist, the layout this screen shares with the news screen.
        notificationListView = (ListView) findViewById(R.id.activityNewList);

        try {
            if (BasePage.isConnected(this)) {
                // context and callback are the only inputs given to the loader here, so both are
                // assigned before load() runs.
                ResponseRouter responseHandler = new ResponseRouter(6, this);
                NotificationLoader logic = new NotificationLoader();
                logic.context = NotificationList.this;
                logic.callback = responseHandler;
                logic.load();
            }

        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }
    @Override
    public final void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // Here the inherited Back handling runs before HomePage is started with CLEAR_TOP,
            // where the sibling screens call finish() directly.
            super.onBackPressed();
            Intent i = new Intent(NotificationList.this, HomePage.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Users at or above requiredLevel get menu_main, and those below get menu_main_pre.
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
