/*
 * Shows the company's contact details: the firm name, contact person, phone, three address lines,
 * email and website, all read from AppConfig when the screen is created. The values go into
 * fields, then into the matching text views. Pausing closes the shared progress dialog, back
 * returns to HomePage, and the menu offers logout and home.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import app.util.AppConfig;

import state.AmountState;

import registerReceiver.XmlBuilder;

public class ContactUs extends BaseActivity {
    public TextView txtcontact, txtphone, txtaddress, txtwebsite, txtemail, txtcompanyname;
    public String compPerson, compNo, compAdd1, compAdd2, compAdd3, compEmail, compURL;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us);

        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (!(defaultHandler instanceof CrashHandler)) {
            // Install the app-wide crash handler if not already set
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(ContactUs.this));
        }

        ActionBar actionBarcompat = getSupportActionBar();
        actionBarcompat.setBackgroundDrawable(new ColorDrawable(getColor(R.color.app_theme3)));
        XmlBuilder.setHtmlTitle("<font color='#FFFFFF'>", getResources().getString(R.string.cont_us), "</font>", actionBarcompat);

        txtcompanyname = (TextView) findViewById(R.id.txtcompanyname);
        txtcontact = (TextView) findViewById(R.id.txtcontact);

        txtphone = (TextView) findViewById(R.id.txtphone);
        txtaddress = (TextView) findViewById(R.id.txtaddress);
        txtemail = (TextView) findViewById(R.id.txtemail);
        txtwebsite = (TextView) findViewById(R.id.txtwebsite);
        // The firm name is a local value, while the other values are kept in fields.
        String compName = AppConfig.parentFirm;
        compPerson = AppConfig.contactName;
        compNo = AppConfig.cuNo;
        compAdd1 = AppConfig.cuAdd1;
        compAdd2 = AppConfig.cuAdd2;
        compAdd3 = AppConfig.cuAdd3;
        compEmail = AppConfig.cuEmail;
        compURL = AppConfig.cuSite;



        txtcompanyname.setText(compName);
        txtcontact.setText(compPerson);

        txtphone.setText(compNo);
        // The three address parts are joined by newlines, so "Street", "Area", "City" show on
        // three lines; an empty part leaves a blank line, and a null one prints as "null" through
        // string concatenation.
        String strAddress = compAdd1 + "\n" + compAdd2 + "\n" + compAdd3;

        txtaddress.setText(strAddress);
        txtemail.setText(compEmail);
        txtwebsite.setText(compURL);
    }


    @Override
    public final void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
            Intent i = new Intent(ContactUs.this, HomePage.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closes the shared progress dialog so it does not stay over the next screen.
        BasePage.closeProgressDialog();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater mi = getMenuInflater();
        // At or above requiredLevel loads homeupdate, below it home.
        if(AmountState.currentLevel >= AmountState.requiredLevel)

            mi.inflate(R.menu.homeupdate, menu);

        else

            mi.inflate(R.menu.home, menu);


        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Logout and home are the only handled items; every item returns true.
        if (item.getItemId() == R.id.logout) {
            logout(this);
        } else if (item.getItemId() == R.id.home) {
            goHome(this);
        }
        return true;
    }
}
