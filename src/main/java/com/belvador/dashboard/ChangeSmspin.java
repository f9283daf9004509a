/*
 * Screen for changing the SMS PIN. onCreate lays out the page, sets a white HTML title on the
 * themed action bar and hands the submit button to ViewClickHandler case 4. Back closes an open
 * drawer or returns to settingList, and the menu offers logout and home.
 */
package com.belvador.dashboard;

import registerReceiver.XmlBuilder;
import androidx.core.view.GravityCompat;
import app.listener.ViewClickHandler;

import crash.CrashHandler;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;

import state.AmountState;

public class ChangeSmspin extends BaseActivity {

    @Override
    public final void onBackPressed() {

        // An open drawer takes the back press; otherwise this screen finishes and settingList is
        // brought up with CLEAR_TOP.
        if(drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START))
        {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else {
            finish();
            Intent i = new Intent(ChangeSmspin.this, settingList.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_smspin);

        ActionBar actionBarcompat = getSupportActionBar();
        actionBarcompat.setBackgroundDrawable(new ColorDrawable(getColor(R.color.app_theme3)));
        // Html.fromHtml turns the font tag into styled text, which is what makes the title white.
        actionBarcompat.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.changesmspin) + "</font>"));

        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (!(defaultHandler instanceof CrashHandler)) {
            // Install the app-wide crash handler if not already set
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(ChangeSmspin.this));
        }

        Button cmdSubmit = (Button) findViewById(R.id.btnSubmitSmspin);
        // No inputs are looked up or aliased here, unlike the other change screens;
        // ViewClickHandler receives only case 4 and this activity.
        cmdSubmit.setOnClickListener(new ViewClickHandler(4, this));
    }
    
    
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater mi = getMenuInflater();
        // Equal levels qualify too: 2 against 2 loads homeupdate.
        if(AmountState.currentLevel >= AmountState.requiredLevel)

            mi.inflate(R.menu.homeupdate, menu);

        else

            mi.inflate(R.menu.home, menu);


        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Logout and home are the only handled items; all return true.
        if (item.getItemId() == R.id.logout) {
            logout(this);
        } else if (item.getItemId() == R.id.home) {
            goHome(this);
        }
        return true;
    }

}
