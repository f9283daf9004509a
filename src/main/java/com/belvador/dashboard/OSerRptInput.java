/*
 * Collects report filters (a service type, an operator, and a from/to date range) and leaves date
 * picking and the search to ReportDateClickListener. onCreate fills a map from service ids to
 * names and shows the ids in the type spinner. It then loads operators through loadOperators,
 * shows their names in the operator spinner, and sets both dates to today. The date views and the
 * day, month and year values are static, so they are shared by every instance and overwritten by
 * each onCreate. Back returns to ReportList.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import crash.CrashHandler;

import app.adapters.StringListAdapter;

import app.recharge.ReportDateClickListener;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import app.model.OperatorInfo;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import state.AmountState;

import logging.ErrorLogger;

import registerReceiver.XmlBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

public class OSerRptInput extends BaseActivity {
    public Spinner typeSpinner;
    public Spinner operatorSpinner;
    public Button searchButton;
    public static TextView fromDateView;
    public static  TextView toDateView;

    /**
     * Months held here run from 1 to 12, not Calendar's 0 to 11, because onCreate adds 1.
     */
    public static int selectedDay;
    public static int selectedMonth;
    public static int selectedYear;
    public static int currentDay;
    public static int currentMonth;
    public static int currentYear;

    public String selectedOperator;
    public String selectedType;

    public String selectedServiceId;
    public String selectedService;
    public String dateText;

    public DatePickerDialog fromDatePicker;
    public DatePickerDialog toDatePicker;

    public Calendar calendar;

    /**
     * Maps each service id to its display name and is filled from two parallel string arrays.
     */
    public HashMap serviceMap;

    public ArrayList operatorList = null;
    /** The names ReportDateClickListener uses for the type map (set in onCreate) and the picked
     * range texts. */
    public HashMap typeMap;
    public String fromDate, toDate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oser_rpt_input);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }

        ActionBar actionBarCompat = getSupportActionBar();

        actionBarCompat.setBackgroundDrawable(new ColorDrawable(getColor(R.color.myPrimaryDarkColor)));

        String title = getResources().getString(R.string.report);
        XmlBuilder.setStyledTitle("<font color='#FFFFFF'>", title, "</font>", actionBarCompat);

        searchButton = (Button) findViewById(R.id.btnsearchrpt);

        // Starts as an empty list, so operatorList is still non-null if loadOperators throws
        // before assigning it.
        operatorList =new ArrayList();

        serviceMap = new HashMap();
        // typeMap is the same map object as serviceMap, not a copy, so entries put into serviceMap
        // below are visible through typeMap too.
        typeMap = serviceMap;
        fromDateView = (TextView) findViewById(R.id.txtfromdt);
        toDateView  = (TextView) findViewById(R.id.txttodt);

        typeSpinner = (Spinner) findViewById(R.id.spinner_type);
        operatorSpinner = (Spinner) findViewById(R.id.spinner_op);

        String[] res_SerId = getResources().getStringArray(R.array.listServiceID);
        String[] res_SerName = getResources().getStringArray(R.array.listServiceName);

        // The type spinner lists service ids, not names; the names are kept only in serviceMap.
        ArrayList<String> listservice = new ArrayList<String>(Arrays.asList(res_SerId));

        // The arrays are paired by position: the id at index i maps to the name at index i, so
        // both arrays need the same order and at least as many names as ids.
        for(int index = 0; index < res_SerId.length; index++){
            serviceMap.put(res_SerId[index],res_SerName[index]);
        }


        StringListAdapter listAdapter = new StringListAdapter(this, listservice,0);
        typeSpinner.setAdapter(listAdapter);

        try {
            operatorList = loadOperators(this);

            // The names array is sized to the operator count, so position i in the spinner matches
            // entry i of operatorList.
            String[] operatorNames = new String[operatorList.size()];
            int index = 0;

            while (index < operatorList.size()) {

                OperatorInfo bean = (OperatorInfo) operatorList.get(index);
                operatorNames[index] = bean.serviceName;

                index++;
            }
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(operatorNames));

            StringListAdapter operatorAdapter = new StringListAdapter(this, list,0);
            operatorSpinner.setAdapter(operatorAdapter);


        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            ErrorLogger.log(e);
            BasePage.showAlert(this, R.drawable.error, getResources().getString(R.string.internet_connection));
        }  catch (NullPointerException e) {
            e.printStackTrace();
            ErrorLogger.log(e);
            BasePage.showAlert(this, R.drawable.error, getResources().getString(R.string.internet_connection));
        }

        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added: day 5 with MONTH 2 gives a text starting
        // "5/3/". Neither part is zero-padded.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The selected day, month and year start equal to today's values, matching the text shown
        // in both date views.
        selectedYear = currentYear;
        selectedMonth = currentMonth;
        selectedDay = currentDay;

        dateText = currentDay + "/" + currentMonth + "/" + currentYear;
        fromDateView.setText(dateText);
        toDateView.setText(dateText);

        // One listener class serves all three views, which are told apart by codes 0, 1 and 2.
        fromDateView.setOnClickListener(new ReportDateClickListener(this, 0));
        toDateView.setOnClickListener(new ReportDateClickListener(this, 1));

        searchButton.setOnClickListener(new ReportDateClickListener(this, 2));
    }

    @Override
    public final void onBackPressed() {
        // Back closes an open drawer first. Otherwise this screen finishes and ReportList is
        // started with CLEAR_TOP.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
            Intent i = new Intent(OSerRptInput.this, ReportList.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            // menu_main is shown at or above requiredLevel and menu_main_pre below it. A
            // NumberFormatException here is logged and the menu call still returns true.
            if(AmountState.currentLevel >= AmountState.requiredLevel) {
                inflater.inflate(R.menu.menu_main, menu);
            } else {
                inflater.inflate(R.menu.menu_main_pre, menu);
            }
        } catch (NumberFormatException e) {
            ErrorLogger.log(e);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Items other than logout and home are still reported as consumed.
        if(item.getItemId() == R.id.logout) {
            BaseActivity.logout(this);
        }else if (item.getItemId() == R.id.home) {
            goHome(this);
        }
        return true;
    }
}
