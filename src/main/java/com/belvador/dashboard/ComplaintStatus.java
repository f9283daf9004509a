/*
 * Looks up a complaint's status by its id, by a chosen date or for all dates. onCreate binds the
 * views, starts with the all-dates box unchecked and stores today's year, 1-based month and day.
 * It attaches ComplaintStatusClickListener case 0 to the date text and case 1 to submit, then
 * copies the views into the alias names the listeners use. Back returns to HomePage.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import app.recharge.ComplaintStatusClickListener;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import state.AmountState;

import registerReceiver.XmlBuilder;

import java.util.Calendar;

public class ComplaintStatus extends BaseActivity {

    public EditText number_id;
    public Button btnSubmit;

    public CheckBox chkalldate;
    public DatePickerDialog datePickerDialog;
    /**
     * txtdate, dateText and year, month and day are static, so every ComplaintStatus instance
     * shares them and the latest onCreate overwrites them.
     */
    public static TextView txtdate;
    public Calendar calendar;
    public static int year;
    public static int month;
    public static int day;
    /** The names ComplaintStatusClickListener and DateSetListener use for this screen's views
     * (set in onCreate). */
    public static TextView dateText;
    public EditText complaintIdEdit;
    public CheckBox listAllCheck;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statusall);

        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (!(defaultHandler instanceof CrashHandler)) {
            // Install the app-wide crash handler if not already set
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(ComplaintStatus.this));
        }

        ActionBar actionBarcompat = getSupportActionBar();
        actionBarcompat.setBackgroundDrawable(new ColorDrawable(getColor(R.color.app_theme3)));
        XmlBuilder.setHtmlTitle("<font color='#FFFFFF'>", getResources().getString(R.string.cmpstatus), "</font>", actionBarcompat);

        btnSubmit = (Button) findViewById(R.id.btnSubmitCheck);
        number_id = (EditText) findViewById(R.id.number_id);

        txtdate = (TextView) findViewById(R.id.txtdate);
        chkalldate = (CheckBox) findViewById(R.id.chkalldate);
        // The box always starts unchecked, so a lookup uses the id and date unless the user ticks
        // it.
        chkalldate.setChecked(false);

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3; month holds the 1-based value,
        // and anything building a date from it must not add 1 again.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        txtdate.setOnClickListener(new ComplaintStatusClickListener(this, 0));

        btnSubmit.setOnClickListener(new ComplaintStatusClickListener(this, 1));
        // The aliases are set after the listeners are attached, which works because clicks are
        // only handled after onCreate returns.
        dateText = txtdate;
        complaintIdEdit = number_id;
        listAllCheck = chkalldate;
    }


    @Override
    public final void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
            // The screen finishes and HomePage is brought up with CLEAR_TOP.
            Intent i = new Intent(ComplaintStatus.this, HomePage.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }




    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater mi = getMenuInflater();
        if(AmountState.currentLevel >= AmountState.requiredLevel)

            mi.inflate(R.menu.homeupdate, menu);

        else

            mi.inflate(R.menu.home, menu);


        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            logout(this);
        } else if (item.getItemId() == R.id.home) {
            goHome(this);
        }
        return true;
    }
}
