/*
 * Shows the settings list. onCreate first refreshes the shared AmountState levels from
 * AppConfig.memberType and AppConfig.rtLevel; those levels decide which options menu this screen
 * and the other screens inflate. It then builds four listview_data entries of icon and label,
 * binds them with ModeSpinnerAdapter and sends taps to ItemClickListener tag 11. Back closes an
 * open drawer or finishes and opens HomePage.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import app.adapters.ModeSpinnerAdapter;

import app.recharge.ItemClickListener;

import app.util.AppConfig;
import logging.ErrorLogger;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBar;
import com.belvador.Beans.listview_data;

import state.AmountState;

public class settingList extends BaseActivity {

    public listview_data[] menuItems;
    public ListView settingsList;
    public String firstOptionLabel, secondOptionLabel, thirdOptionLabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.recharge_color)));
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>"
                + getResources().getString(R.string.menu_settings) + "</font>"));
        try {
            // Both strings must be non-empty before anything is parsed; for example, 3 and 2 set
            // currentLevel 3 and requiredLevel 2. A NumberFormatException is printed and logged.
            // If only rtLevel fails to parse, currentLevel is already updated while requiredLevel
            // keeps its earlier value.
            if (!AppConfig.memberType.equalsIgnoreCase("") && !AppConfig.rtLevel.equalsIgnoreCase("")) {
                AmountState.currentLevel = Integer.parseInt(AppConfig.memberType);
                AmountState.requiredLevel = Integer.parseInt(AppConfig.rtLevel);
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            ErrorLogger.logException(ex);
        }
        // The on-screen order is third, second, first and then change mobile number:
        // setting_menu_4, setting_menu_2, setting_menu_3, change_mobile_number.
        firstOptionLabel = getResources().getString(R.string.setting_menu_3);
        secondOptionLabel = getResources().getString(R.string.setting_menu_2);
        getResources().getString(R.string.Mobile_money);
        getResources().getString(R.string.UPI);
        thirdOptionLabel = getResources().getString(R.string.setting_menu_4);
        // ItemClickListener (tag 11) opens ChangeMobNo for this entry, which no list offered.
        String changeMobileLabel = getResources().getString(R.string.change_mobile_number);

        settingsList = (ListView) findViewById(R.id.rmtList);

        // The levels compared here are the ones parsed just above. Every branch builds the same
        // four entries in the same order: info_nbw, changepassword_nbg, changem_pin_nbg and
        // changem_pin_nbg again. The ListView reports tap positions 0 to 3, so reordering entries
        // changes which entry each position refers to.
        if (AmountState.currentLevel >=AmountState.requiredLevel) {

            if (AppConfig.menuOption.equals("1")) {
                this.menuItems = new listview_data[]{
                        new listview_data(R.drawable.info_nbw, thirdOptionLabel),
                        new listview_data(R.drawable.changepassword_nbg, secondOptionLabel),

                        new listview_data(R.drawable.changem_pin_nbg, firstOptionLabel),
                        new listview_data(R.drawable.changem_pin_nbg, changeMobileLabel),
                };

            } else {
                this.menuItems = new listview_data[]{
                        new listview_data(R.drawable.info_nbw, thirdOptionLabel),
                        new listview_data(R.drawable.changepassword_nbg, secondOptionLabel),
                        new listview_data(R.drawable.changem_pin_nbg, firstOptionLabel),
                        new listview_data(R.drawable.changem_pin_nbg, changeMobileLabel),
                };

            }
        } else {
            this.menuItems = new listview_data[]{
                    new listview_data(R.drawable.info_nbw, thirdOptionLabel),
                    new listview_data(R.drawable.changepassword_nbg, secondOptionLabel),
                    new listview_data(R.drawable.changem_pin_nbg, firstOptionLabel),
                    new listview_data(R.drawable.changem_pin_nbg, changeMobileLabel)
            };
        }
        // The adapter receives the array itself; settingList.this is simply this activity.
        ModeSpinnerAdapter adapter = new ModeSpinnerAdapter(settingList.this,
                this.menuItems);
        settingsList.setAdapter(adapter);
        // Taps go to ItemClickListener tag 11 with this screen.
        settingsList.setOnItemClickListener(new ItemClickListener(11, this));
    }

    @Override
    public final void onBackPressed() {
        // An open drawer is closed first. Otherwise this screen finishes and HomePage starts.
        if ((drawerLayout != null) && drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else {
            finish();
            Intent homeIntent = new Intent(this, HomePage.class);
            homeIntent.addFlags(67108864);
            startActivity(homeIntent);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Uses the levels refreshed in onCreate: 3 and 2 give main_menu2, while 1 and 2 give
        // main_menu22.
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
