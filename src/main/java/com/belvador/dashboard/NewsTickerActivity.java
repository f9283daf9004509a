/*
 * Builds a read-only list screen over the cached news items. onCreate installs the crash handler
 * if it is not already set, styles the action bar with a white title, and binds the list view to a
 * TextListAdapter over newsList. The other methods send Back to HomePage and build and handle the
 * same level-dependent options menu as the other dashboard screens.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import app.adapters.TextListAdapter;

import java.util.ArrayList;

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

/**
 * Lists the news items already held in BaseActivity.newsList; nothing is fetched here.
 */
public class NewsTickerActivity extends BaseActivity {

    public ListView newsListView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newslist);

        // The handler is installed only when the current default is not already a CrashHandler, so
        // several screens running this check do not keep replacing one CrashHandler with another.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }

        ActionBar actionBarCompat = getSupportActionBar();

        actionBarCompat.setBackgroundDrawable(new ColorDrawable(getColor(R.color.myPrimaryDarkColor)));

        String title = getResources().getString(R.string.news_update);
        XmlBuilder.setStyledTitle("<font color='#FFFFFF'>", title, "</font>", actionBarCompat);

        newsListView = (ListView) findViewById(R.id.activityNewList);
        // The adapter shows the news list as it is at creation; an empty list shows an empty
        // screen.
        TextListAdapter adapter = new TextListAdapter(this, (ArrayList) newsList);
        newsListView.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        // Back closes an open drawer first. Otherwise this screen finishes and HomePage is started
        // with CLEAR_TOP, which drops any activities stacked above an existing HomePage.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
            Intent i = new Intent(NewsTickerActivity.this, HomePage.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Users at or above requiredLevel get menu_main; lower levels get menu_main_pre, for
        // example level 1 against a requirement of 2.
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
        // Any item other than logout and home falls through and is still reported as handled.
        if (item.getItemId() == R.id.logout) {
            BaseActivity.logout(this);
        }else if (item.getItemId() == R.id.home) {
            goHome(this);
        }
        return true;
    }
}
