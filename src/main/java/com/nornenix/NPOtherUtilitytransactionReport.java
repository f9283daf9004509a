/*
 * Filter screen for other-utility transaction reports: the user picks a status, a from date, a to
 * date and an operator, then submits. onCreate loads service rows from a local SQLite table
 * through loadTransactions, keeping those flagged for this list, and requests the service list
 * from the server when none are kept. setupAdapter and showList render a list of records in the
 * screen's RecyclerView, and onOperatorSelected records the operator picked in the operator
 * dialog. The database helper is made in the constructor, so the shared G1_2 app name and version
 * must be set before this activity is created.
 */
package com.nornenix;

import app.adapters.StringListAdapter;

import app.recharge.ResponseRouter;

import app.callbacks3.OperatorDbHelper;
import app.callbacks3.ReportDateClickListener;
import app.callbacks3.ActionClickListener;
import app.callbacks3.SubmitClickListener;

import app.model.TransactionRecord;

import app.servicelogo.LogoAdapter;
import app.servicelogo.OperatorSelectListener;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.G1_2;
import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class NPOtherUtilitytransactionReport extends MainActivity implements OperatorSelectListener {
    public static final int DEFAULT_INDEX = 0;

    public LogoAdapter OthermAdapter;
    public RecyclerView reportRecyclerView;
    /**
     * Records from loadTransactions; onCreate starts it as an empty list, and it is replaced only
     * when the table yields at least one kept row.
     */
    public ArrayList transactions;
    /**
     * Maps each status option label to its id, filled in onCreate.
     */
    public HashMap statusMap;
    public String defaultStatus;
    /**
     * 0 or 1, chosen from the pagenm extra and sent as the OU value of the service list request;
     * stays 0 when the extra is missing.
     */
    public int statusIndex;
    public Spinner operatorSpinner;
    public TextView operatorTextView;
    public int currentYear;
    public int currentMonth;
    public int currentDay;
    public int savedYear;
    public int savedMonth;
    public int savedDay;
    public String selectedDate;
    public String fromDate;
    public String toDate;
    /**
     * Code of the chosen operator; empty (noFilter) until onOperatorSelected runs.
     */
    public String selectedOperatorCode;
    public final ArrayList selectedItems;
    public final String noFilter;
    /**
     * Operator dialog; onOperatorSelected dismisses it, and checkNotNull throws there if it was
     * never set.
     */
    public Dialog npdialog_operator;

    public final OperatorDbHelper transactionDatabase;

    public NPOtherUtilitytransactionReport() {
        super();
        new LinkedHashMap<>();
        // With the values NPHomePage_test.onCreate assigns, appName "NP" and version 5, this names
        // the database "NPNP" at version 5; both values are read only here.
        String dbName = "NP" + G1_2.appName;
        int dbVersion = G1_2.databaseVersion;
        this.transactionDatabase = new OperatorDbHelper(this, dbVersion, dbName);
        this.noFilter = "";
        this.defaultStatus = "-1";
        this.selectedOperatorCode = this.noFilter;
        this.selectedItems = new ArrayList();
    }


    /** The search box's form of setupAdapter: a filtered list of any kind is shown the same way. */
    public static void showList(NPOtherUtilitytransactionReport report, java.util.List list) {
        // An ArrayList is passed as it is; any other list is first copied into a new ArrayList.
        setupAdapter(report, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
    }

    /**
     * Shows transactions in reportRecyclerView through a new LogoAdapter tagged "Report". A null
     * list throws; an empty one returns without touching the view, so whatever was shown before
     * stays. reportRecyclerView must be assigned before a non-empty list arrives, or checkNotNull
     * throws.
     */
    public static final void setupAdapter(NPOtherUtilitytransactionReport reportActivity, ArrayList transactions) {
        Intrinsics.checkNotNull(transactions);
        if (transactions.size() > 0) {
            reportActivity.OthermAdapter = new LogoAdapter(reportActivity, transactions, "Report");
            RecyclerView reportRecyclerView = reportActivity.reportRecyclerView;
            Intrinsics.checkNotNull(reportRecyclerView);
            reportRecyclerView.setLayoutManager(new LinearLayoutManager(reportActivity, 1, false));
            reportRecyclerView = reportActivity.reportRecyclerView;
            Intrinsics.checkNotNull(reportRecyclerView);
            reportRecyclerView.setItemAnimator(new DefaultItemAnimator());
            reportRecyclerView = reportActivity.reportRecyclerView;
            Intrinsics.checkNotNull(reportRecyclerView);
            LogoAdapter reportAdapter = reportActivity.OthermAdapter;
            if (reportAdapter != null) {
                reportRecyclerView.setAdapter(reportAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("OthermAdapter");
                throw null;
            }
        }
    }

    /**
     * Reads every row of the service list table and returns the records whose ubServices is 1;
     * rows flagged 1, 0 and 1 give two records. When no row is kept, or the query fails, the field
     * keeps its earlier value and that value is returned.
     */
    public final ArrayList loadTransactions() {
        OperatorDbHelper transactionDatabase = this.transactionDatabase;
        Cursor cursor = null;
        try {
            cursor = transactionDatabase.runQuery("Select * From " + transactionDatabase.otherServiceListTable);
            ArrayList records = new ArrayList();

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String serviceId = cursor.getString(cursor.getColumnIndex(transactionDatabase.serviceIdColumn));
                    String serviceName = cursor.getString(cursor.getColumnIndex(transactionDatabase.serviceNameColumn));
                    String smsCode = cursor.getString(cursor.getColumnIndex(transactionDatabase.smsCodeColumn));

                    TransactionRecord record = new TransactionRecord();
                    record.serviceId = serviceId;
                    record.serviceName = serviceName;
                    record.smsCode = smsCode;
                    record.serviceMode = cursor.getString(cursor.getColumnIndex(transactionDatabase.serviceModeColumn));

                    record.ubServices = cursor.getInt(cursor.getColumnIndex(transactionDatabase.ubServicesColumn));

                    if (record.ubServices == 1) {
                        records.add(record);
                    }
                } while (cursor.moveToNext());

                if (records.size() > 0) {
                    transactions = records;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            transactionDatabase.close();
        }
        return transactions;
    }

    @Override
    public final void onOperatorSelected(String operatorCode, String operatorName) {
        Intrinsics.checkNotNullParameter(operatorCode, "sercode");
        Intrinsics.checkNotNullParameter(operatorName, "sernm");
        Dialog operatorDialog = this.npdialog_operator;
        Intrinsics.checkNotNull(operatorDialog);
        operatorDialog.dismiss();
        this.selectedOperatorCode = operatorCode;
        TextView operatorTextView = this.operatorTextView;
        if (operatorTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        }
        operatorTextView.setText(operatorName);
    }

    /**
     * Order matters here: statusMap and transactions are created before loadTransactions runs, and
     * the operator view is found before its click listener is set.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492908);
        int color = Color.parseColor(G1_2.themeColour);
        ColorDrawable drawable = new ColorDrawable(color);
        ActionBar actionBar = this.getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(drawable);
        new ArrayList();
        this.statusMap = new HashMap();
        this.transactions = new ArrayList();
        Intent intent = this.getIntent();
        if (intent.hasExtra("pagenm")) {
            String pageName = intent.getStringExtra("pagenm");
            Intrinsics.checkNotNull(pageName);
            // A pagenm equal to that resource string selects status index 0; any other value
            // selects 1.
            if (pageName.equals(this.getResources().getString(2131886875))) {
                this.statusIndex = 0;
            } else {
                this.statusIndex = 1;
            }
        }

        this.operatorSpinner = (Spinner)this.findViewById(2131297757);
        TextView fromDateView = (TextView)this.findViewById(2131297401);
        TextView toDateView = (TextView)this.findViewById(2131297402);
        View operatorView = this.findViewById(2131297686);
        Intrinsics.checkNotNullExpressionValue(operatorView, "findViewById<TextView>(R.id.txt_oprlist)");
        this.operatorTextView = (TextView)operatorView;
        Button submitButton = (Button)this.findViewById(2131296500);
        EditText searchText = (EditText)this.findViewById(2131296991);
        ((LinearLayout)this.findViewById(2131296941)).setVisibility(0);
        searchText.setVisibility(8);
        String[] statusOptions = this.getResources().getStringArray(2130903056);
        Intrinsics.checkNotNullExpressionValue(statusOptions, "resources.getStringArray(R.array.np_statusOption)");
        String[] statusIds = this.getResources().getStringArray(2130903055);
        Intrinsics.checkNotNullExpressionValue(statusIds, "resources.getStringArray(R.array.np_statusID)");
        ArrayList statusList = new ArrayList(Arrays.asList(Arrays.copyOf(statusOptions, statusOptions.length)));
        TextView selectView = this.operatorTextView;
        if (selectView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        }

        selectView.setOnClickListener(new ActionClickListener(4, this));

        // Pairs labels and ids by position, so statusIds must be at least as long as
        // statusOptions; a repeated label keeps its last id.
        for (int index = 0; index < statusOptions.length; ++index) {
            HashMap statuses = this.statusMap;
            Intrinsics.checkNotNull(statuses);
            String option = statusOptions[index];
            Intrinsics.checkNotNullExpressionValue(option, "statusArray[i]");
            String statusId = statusIds[index];
            Intrinsics.checkNotNullExpressionValue(statusId, "statusID[i]");
            statuses.put(option, statusId);
        }

        StringListAdapter statusAdapter = new StringListAdapter(this, statusList, 2);
        Spinner spinner = this.operatorSpinner;
        Intrinsics.checkNotNull(spinner);
        spinner.setAdapter(statusAdapter);
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH counts from 0, hence
        // the +1.
        this.currentYear = calendar.get(1);
        this.currentMonth = calendar.get(2) + 1;
        this.currentDay = calendar.get(5);
        this.savedYear = this.currentYear;
        this.savedMonth = this.currentMonth;
        this.savedDay = this.currentDay;
        // Dates are written day/month/year without zero padding, so day 5 of month index 2 gives
        // "5/3/" followed by the year; from and to both start at today.
        this.fromDate = this.currentDay + "/" + this.currentMonth + "/" + this.currentYear;
        this.toDate = this.savedDay + "/" + this.savedMonth + "/" + this.savedYear;
        this.selectedDate = this.currentDay + "/" + this.currentMonth + "/" + this.currentYear;
        fromDateView.setText(this.selectedDate);
        toDateView.setText(this.selectedDate);
        // The two date listeners differ only in their view and last argument, 0 for the from view
        // and 1 for the to view.
        fromDateView.setOnClickListener(new ReportDateClickListener(this, fromDateView, 0));
        toDateView.setOnClickListener(new ReportDateClickListener(this, toDateView, 1));

        try {
            ArrayList records = this.loadTransactions();
            Intrinsics.checkNotNull(records);
            // Nothing stored locally yet: fetch the service list from the server
            if (records.size() <= 0) {
                // The status index goes into the OU element, and ResponseRouter handles the reply.
                this.callSoapService("<REQTYPE>NPWAGSL</REQTYPE><OU>" + this.statusIndex + "</OU>", "NPWA_GetServiceList", this, new ResponseRouter(24, this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The submit listener gets both date views and the search box with mode 1; the UPI report
        // passes mode 2.
        submitButton.setOnClickListener(new SubmitClickListener(this, fromDateView, toDateView, searchText, 1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back finishes this screen and opens the report list with a slide animation.
        this.startActivity(new Intent(this, NPReportList.class));
        this.overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }
}
