/*
 * Shows the signed-in member's profile as read-only text copied from static AppConfig fields when
 * the screen is created. onCreate styles the action bar and binds thirteen text views and the edit
 * button. It then copies each AppConfig value into a matching string field and writes those
 * strings into the views. The values are read once, so later AppConfig changes appear only when
 * the activity is created again. The unused floating action button is hidden, and the edit button
 * is handed to ViewClickHandler with code 12 and this activity.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.listener.ViewClickHandler;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import state.AmountState;

import app.util.AppConfig;

import registerReceiver.XmlBuilder;

public class MyProfile extends BaseActivity {
    public TextView nameView;
    public TextView mobileView;
    public TextView emailView;
    public TextView addressView;
    public TextView codeView;
    public TextView pinView;
    public TextView cityView;
    public TextView stateView;
    public TextView districtView;
    public TextView statusView;
    public TextView balanceView;
    public TextView lastLoginView;
    public TextView dateView;
    public Button actionButton;

    /**
     * These strings hold exactly what is shown on screen; they are filled in onCreate and used in
     * this class only to set the view texts.
     */
    public String name;
    public String mobile;
    public String email;
    public String address;
    public String code;
    public String pin;
    public String city;
    public String state;
    public String district;
    public String status;
    public String balance;
    public String lastLogin;
    public String date;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_profile_activity);
        ActionBar actionBar = getSupportActionBar();

        int color = getColor(R.color.myPrimaryDarkColor);
        actionBar.setBackgroundDrawable(new ColorDrawable(color));

        String title = getResources().getString(R.string.profile);
        // The title is passed with an opening white font tag before it and the closing tag after
        // it.
        XmlBuilder.setStyledTitle("<font color='#FFFFFF'>", title, "</font>", actionBar);

        nameView = (TextView) findViewById(R.id.txtName);
        mobileView = (TextView) findViewById(R.id.txtMobile);
        emailView = (TextView) findViewById(R.id.txtEmail);
        addressView = (TextView) findViewById(R.id.txtAddress);
        codeView = (TextView) findViewById(R.id.txtcode);
        pinView = (TextView) findViewById(R.id.txtPin);
        cityView = (TextView) findViewById(R.id.txtCity);
        stateView = (TextView) findViewById(R.id.txtState);
        districtView = (TextView) findViewById(R.id.txtDistrict);
        statusView = (TextView) findViewById(R.id.txtStatus);
        balanceView = (TextView) findViewById(R.id.txtbalance);
        lastLoginView = (TextView) findViewById(R.id.txtlastlogindt);
        dateView = (TextView) findViewById(R.id.txtdate);
        actionButton = (Button) findViewById(R.id.btnEdit);

        // Load data
        name = AppConfig.firstName;
        mobile = AppConfig.mobile;
        email = AppConfig.email;
        String addr = AppConfig.address;
        String addr1 = AppConfig.addressLine2;
        // The two address lines are joined with no separator, so "Line A" and "Line B" are shown
        // as "Line ALine B".
        address = addr + addr1;
        code = AppConfig.memberCode;
        pin = AppConfig.pin;
        city = AppConfig.city;
        state = AppConfig.state;
        district = AppConfig.district;
        lastLogin = AppConfig.lastLogin;
        status = AppConfig.status;
        balance = AppConfig.balance;
        date = AppConfig.date;

        nameView.setText(name);
        mobileView.setText(mobile);
        emailView.setText(email);
        addressView.setText(address);
        pinView.setText(pin);
        cityView.setText(city);
        statusView.setText(status);
        balanceView.setText(balance);
        lastLoginView.setText(lastLogin);
        codeView.setText(code);
        stateView.setText(state);
        districtView.setText(district);
        dateView.setText(date);

        // GONE rather than INVISIBLE, so the hidden button also gives up the space it would take
        // in the layout.
        FloatingActionButton floatingActionButton = (FloatingActionButton) findViewById(R.id.fab);
        floatingActionButton.setVisibility(View.GONE);
        actionButton.setOnClickListener(new ViewClickHandler(12,this));
    }

    @Override
    public final void onBackPressed() {
        // When the navigation drawer inherited from BaseActivity is open, Back only closes it.
        // Otherwise this screen finishes and settingList is started with FLAG_ACTIVITY_CLEAR_TOP,
        // which reuses an existing settingList in the task and removes the activities above it
        // instead of stacking a new copy.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
            Intent i = new Intent(MyProfile.this, settingList.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu depends on the user's level: with currentLevel 2 and requiredLevel 3 the pre
        // menu is inflated, and at 3 or above the full menu is. Returning true lets the menu show.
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
        // Only logout and home are acted on; any other item is still reported as consumed because
        // the method always returns true.
        if (item.getItemId() == R.id.logout) {
            BaseActivity.logout(this);
        }else if (item.getItemId() == R.id.home) {
            goHome(this);
        }
        return true;
    }
}
