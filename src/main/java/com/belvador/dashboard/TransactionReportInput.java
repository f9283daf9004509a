/*
 * Collects the filters for a transaction report: a report type, a service operator, a from and to
 * date and, at one member level, a member. Report types come from two parallel string-array
 * resources mapped key to value. Operators come from the local database, with an "All" entry
 * first. The date and search clicks go to TransactionReportClickListener with codes 0, 1 and 2. It
 * reads this screen's state through the second-name fields set at the end of onCreate and through
 * the static date fields.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.recharge.ItemClickListener;
import app.recharge.ResponseHandler;
import app.recharge.TransactionReportClickListener;

import dialog.AlertDialogBuilder;

import crash.CrashHandler;

import app.adapters.ModeSpinnerAdapter;
import app.adapters.StringListAdapter;
import app.adapters.MultiViewAdapter;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.model.OperatorInfo;

import androidx.appcompat.app.ActionBar;

import state.AmountState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import app.database.DatabaseHelper;

import registerReceiver.XmlBuilder;

import logging.ErrorLogger;

public class TransactionReportInput extends BaseActivity {
    public Spinner reportTypeSpinner;
    public Spinner serviceSpinner;
    /**
     * The date views and date parts are static, so a newly created instance overwrites whatever an
     * earlier instance stored there.
     */
    public static TextView fromDateText;
    public static TextView toDateText;
    public Button searchButton;
    public Calendar calendar;
    public static int year;
    public static int month;
    public static int day;
    public static int fromYear;
    public static int fromMonth;
    public static int fromDay;
    public DatePickerDialog fromDatePicker, toDatePicker;
    public String dateString;
    /**
     * serviceMap maps each report_type_key entry to the report_type_value entry at the same index;
     * only the keys appear in the spinner.
     */
    public HashMap serviceMap;
    public String selectedType, selectedServiceId, selectedServiceName, selectedOperatorId;
    public AutoCompleteTextView memberInput;
    public ArrayList members = null;
    public MultiViewAdapter memberAdapter;
    public String memberText = "";
    public ArrayList services;
    /** The names TransactionReportClickListener uses for this screen's views and lists (set in
     * onCreate) and the values it keeps here. The range is kept in the static year, month and
     * day (start) and fromYear, fromMonth and fromDay (end). */
    public static TextView fromDateInput, toDateInput;
    public Spinner myspinner, spinner_services;
    public HashMap ReportType;
    public ArrayList operator_list;
    public DatePickerDialog datepicker, todatepicker;
    public String RType, SelectedOpCode, FromDatetranctn, ToDatetranctn;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.transaction_input);
        
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(handler instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.colorPrimary)));
        String title = getResources().getString(R.string.report);
        XmlBuilder.applyHtmlTitle("<font color='#FFFFFF'>", title, "</font>", actionBar);

        searchButton = (Button) findViewById(R.id.btnrpt);
        serviceMap = new HashMap();
        fromDateText = (TextView) findViewById(R.id.txtfromdate);
        toDateText = (TextView) findViewById(R.id.txttodate);
        memberInput = (AutoCompleteTextView) findViewById(R.id.input_text);

        // The member search is set up only when the current level is exactly one below the
        // required level. At any other level, members stays null and the field keeps its
        // visibility from the layout. Picks go to ItemClickListener with code 7.
        if (AmountState.currentLevel == AmountState.requiredLevel - 1) {
            members = loadMembers(this, "");
            memberAdapter = new MultiViewAdapter(this, members, 0);
            memberInput.setThreshold(3);
            memberInput.setAdapter(memberAdapter);
            memberInput.setVisibility(View.VISIBLE);
            memberInput.setOnItemClickListener(new ItemClickListener(7, this));
        }

        reportTypeSpinner = (Spinner) findViewById(R.id.report_type);
        serviceSpinner = (Spinner) findViewById(R.id.service);
        String[] keys = getResources().getStringArray(R.array.report_type_key);
        String[] values = getResources().getStringArray(R.array.report_type_value);
        // Keys and values are paired by index, so values needs at least as many entries as keys or
        // the loop throws ArrayIndexOutOfBoundsException; any extra values are ignored.
        ArrayList keyList = new ArrayList(Arrays.asList(keys));
        for (int i = 0; i < keys.length; i++) {
            serviceMap.put(keys[i], values[i]);
        }

        StringListAdapter adapter = new StringListAdapter(this, keyList, 0);
        reportTypeSpinner.setAdapter(adapter);

        services = new ArrayList();
        dbHelper = new DatabaseHelper(this);
        // Operators are read for service types "1,2,3". The "All" entry, with empty codes and ids,
        // is added only before the first row, so it appears only when the cursor has rows; for
        // example, two rows give All, row one, row two.
        Cursor cursor = dbHelper.queryOperatorsByServiceType("1,2,3");
        ArrayList serviceList = new ArrayList();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int position = 0;
            do {
                if (position == 0) {
                    OperatorInfo allInfo = new OperatorInfo();
                    allInfo.serviceName = "All";
                    allInfo.smsCode = "";
                    allInfo.operatorId = "";
                    allInfo.serviceId = "";
                    serviceList.add(allInfo);
                }
                String operatorId = cursor.getString(cursor.getColumnIndex("OperatorID"));
                String serviceName = cursor.getString(cursor.getColumnIndex("ServiceName"));
                String smsCode = cursor.getString(cursor.getColumnIndex("SMSCode"));
                String serviceId = cursor.getString(cursor.getColumnIndex("ServiceID"));
                
                OperatorInfo info = new OperatorInfo();
                info.serviceName = serviceName;
                info.smsCode = smsCode;
                info.operatorId = operatorId;
                info.serviceId = serviceId;
                serviceList.add(info);
                position++;
            } while (cursor.moveToNext());
        }
        services = serviceList;
        // With no operators the list stays empty, the spinner still gets an adapter with nothing
        // in it, and AlertDialogBuilder runs with ResponseHandler code 20.
        if (services.isEmpty()) {
            new AlertDialogBuilder(this, new ResponseHandler(20, this), Boolean.TRUE).execute();
        }

        ModeSpinnerAdapter spinnerAdapter = new ModeSpinnerAdapter(this, services);
        serviceSpinner.setAdapter(spinnerAdapter);
        
        // Both ends of the range start at today. Month gets +1 because Calendar months count from
        // zero, and the shown text is day/month/year without zero padding.
        calendar = Calendar.getInstance();
        year = calendar.get(1);
        month = calendar.get(2) + 1;
        day = calendar.get(5);
        fromYear = year;
        fromMonth = month;
        fromDay = day;
        dateString = day + "/" + month + "/" + year;
        fromDateText.setText(dateString);
        toDateText.setText(dateString);

        // The listeners are attached before the second-name fields below are set, so they can rely
        // on those fields only once onCreate has returned, as on a click.
        fromDateText.setOnClickListener(new TransactionReportClickListener(this, 0));
        toDateText.setOnClickListener(new TransactionReportClickListener(this, 1));
        searchButton.setOnClickListener(new TransactionReportClickListener(this, 2));
        fromDateInput = fromDateText;
        toDateInput = toDateText;
        myspinner = reportTypeSpinner;
        spinner_services = serviceSpinner;
        ReportType = serviceMap;
        operator_list = services;
    }

    /**
     * Back closes an open drawer; otherwise it finishes this screen and opens ReportList.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = drawerLayout;
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
            Intent intent = new Intent(this, ReportList.class);
            intent.addFlags(67108864);
            startActivity(intent);
        }
    }

    /**
     * Same level rule as the other screens: the main menu at or above the required level, the
     * report menu below it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            if (AmountState.currentLevel >= AmountState.requiredLevel) {
                inflater.inflate(R.menu.main, menu);
            } else {
                inflater.inflate(R.menu.main_with_report, menu);
            }
        } catch (NumberFormatException e) {
            ErrorLogger.logError(e);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            BaseActivity.logout(this);
        } else if (item.getItemId() == R.id.menu) {
            openDrawer(this);
        }
        return true;
    }
}
