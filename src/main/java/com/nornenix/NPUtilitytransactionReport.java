/*
 * Sets up the utility transaction report search screen. onCreate builds the status spinner and its
 * text-to-id map, sets both date fields to today, and loads every row of the local operator table
 * whose ubServices is 1 into transactionList. If that load finds nothing, a message is shown and a
 * service-list request carrying pageType is sent instead. The operator text, date fields and
 * search button each pass this activity to a listener, and those listeners work on its public
 * fields. onOperatorSelected stores the operator chosen for the search, and showReportList or
 * showList put a given list into the recycler view.
 */
package com.nornenix;

import kotlin.jvm.internal.Intrinsics;

import app.adapters.StringListAdapter;

import app.recharge.ResponseRouter;

import app.callbacks3.ActionClickListener;
import app.callbacks3.OperatorDbHelper;
import app.callbacks3.SubmitClickListener;
import app.callbacks3.UtilityReportDateClickListener;

import app.model.TransactionRecord;

import app.servicelogo.LogoAdapter;
import app.servicelogo.OperatorSelectListener;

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

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Implements OperatorSelectListener so that an operator picker can report its choice back through
 * onOperatorSelected.
 */
public class NPUtilitytransactionReport extends MainActivity implements
        OperatorSelectListener {
    /** Read by the listeners before they use this screen; carries no meaning of its own. */
    public static final int defaultValue = 0;

    public String pageName = "";
    /**
     * Set to 0 when the "pagenm" extra equals one string resource, and to 1 for any other value;
     * it stays 0 when there is no extra, and it is sent as <OU> in the service-list request.
     */
    public int pageType;
    public TextView selectOperatorText;
    /**
     * Must be set before onOperatorSelected runs, because that method dismisses it and
     * checkNotNull throws when it is null.
     */
    public Dialog npdialog_operator;

    public Spinner statusSpinner;
    /**
     * Maps each display text of np_statusOption to the id at the same index of np_statusID.
     */
    public HashMap statusMap;
    public String selectedStatusId = "-1";
    /**
     * Empty until onOperatorSelected stores the code of the chosen operator.
     */
    public String selectedOperatorCode = "";
    /**
     * Both are held as day/month/year text with no zero padding and both start as today.
     */
    public String fromDate, toDate;
    public ArrayList transactionList;
    public RecyclerView recyclerView;
    public LogoAdapter OthermAdapter;

    /**
     * Created in the constructor, so it exists before onCreate; loadTransactions closes it after
     * each query.
     */
    public final OperatorDbHelper dbHelper;
    public final ArrayList items=new ArrayList();
    public String selectedDate;

    /**
     * year, month and day hold the from-date and the to* fields hold the to-date; month is
     * 1-based.
     */
    public int year, month, day, toYear, toMonth, toDay;

    /**
     * The database name is "NP" followed by G1_2.appName, and its version comes from
     * G1_2.databaseVersion.
     */
    public NPUtilitytransactionReport() {
        String databaseName = "NP" + G1_2.appName;
        int databaseVersion = G1_2.databaseVersion;
        dbHelper = new OperatorDbHelper(this, databaseVersion, databaseName);
    }

    /** The search box's form of showReportList: a filtered list of any kind is shown the same way. */
    public static void showList(NPUtilitytransactionReport report, java.util.List list) {
        // An ArrayList is passed on as it is; any other List is copied into a new ArrayList first,
        // because showReportList takes only an ArrayList.
        showReportList(report, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
    }

    /**
     * A null list throws in checkNotNull. An empty list changes nothing, so any rows already shown
     * stay on screen. A non-empty list gets a new LogoAdapter labelled "Report", which replaces
     * the old one, and recyclerView must already have been found.
     */
    public static final void showReportList(NPUtilitytransactionReport report, ArrayList list) {
        Intrinsics.checkNotNull(list);
        if (list.size() > 0) {
            report.OthermAdapter = new LogoAdapter(report, list, "Report");
            RecyclerView view = report.recyclerView;
            Intrinsics.checkNotNull(view);
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in
            // top-to-bottom order.
            view.setLayoutManager(new LinearLayoutManager(report, 1, false));
            RecyclerView view1 = report.recyclerView;
            Intrinsics.checkNotNull(view1);
            view1.setItemAnimator(new DefaultItemAnimator());
            RecyclerView view2 = report.recyclerView;
            Intrinsics.checkNotNull(view2);
            view2.setAdapter(report.OthermAdapter);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492908);
        int themeColor = Color.parseColor(G1_2.themeColour);
        ColorDrawable colorDrawable = new ColorDrawable(themeColor);
        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setBackgroundDrawable(colorDrawable);


        // Both are created anew in each onCreate, so loadTransactions starts from an empty list.
        statusMap = new HashMap();
        transactionList = new ArrayList();
        Intent intent = getIntent();
        // Without the "pagenm" extra, pageName stays "" and pageType stays 0.
        if (intent.hasExtra("pagenm")) {
            this.pageName = intent.getStringExtra("pagenm");

            Intrinsics.checkNotNull(pageName);
            if (pageName.equals(getResources().getString(2131886875))) {
                this.pageType = 0;
            } else {
                this.pageType = 1;
            }
        }
        statusSpinner = findViewById(R.id.spinnerstatus);
        TextView fromDateEt = findViewById(R.id.fromdateid);
        TextView toDateEt = findViewById(R.id.todateid);
        View oprSelection = findViewById(R.id.txt_oprlist);
        Intrinsics.checkNotNullExpressionValue((View) oprSelection, "findViewById<TextView>(R.id.txt_oprlist)");
        selectOperatorText = (TextView) oprSelection;
        Button searchBtn = (Button) findViewById(R.id.report_searchId);
        EditText searchet = findViewById(R.id.editTextSearch);

        // The operator row is shown and the text search box is hidden on this screen.
        // SubmitClickListener still receives the hidden box.
        LinearLayout linearLayout = findViewById(R.id.oprselectlinear);
        linearLayout.setVisibility(View.VISIBLE);
        searchet.setVisibility(View.GONE);

        String[] np_statusOption = getResources().getStringArray(R.array.np_statusOption);
        Intrinsics.checkNotNullExpressionValue(np_statusOption, "resources.getStringArray(R.array.np_statusOption)");
        String[] np_statusID = getResources().getStringArray(R.array.np_statusID);
        Intrinsics.checkNotNullExpressionValue(np_statusID, "resources.getStringArray(R.array.np_statusID)");

        ArrayList statusArrayList = new ArrayList(Arrays.asList(Arrays.copyOf(np_statusOption, np_statusOption.length)));

        // Taps on the operator text go to ActionClickListener with code 6 and this activity.
        selectOperatorText.setOnClickListener(new ActionClickListener(6,this));

        int length = np_statusOption.length;
        // np_statusID needs at least as many entries as np_statusOption, or the index throws. If a
        // display text appears twice, only the id of its last occurrence is kept.
        for (int i = 0; i < length; i++) {
            HashMap hashMap = statusMap;
            Intrinsics.checkNotNull(hashMap);
            String str = np_statusOption[i];
            Intrinsics.checkNotNullExpressionValue((Object) str, "statusArray[i]");
            String str2 = np_statusID[i];
            Intrinsics.checkNotNullExpressionValue((Object) str2, "statusID[i]");
            hashMap.put(str, str2);
        }
        // The spinner shows the display texts in the order of np_statusOption, so a selected
        // position matches the same index in np_statusID.
        StringListAdapter statusAdapter = new StringListAdapter(this, statusArrayList, 2);
        Spinner spinner2 = statusSpinner;
        Intrinsics.checkNotNull(spinner2);
        spinner2.setAdapter(statusAdapter);

        Calendar calendar = Calendar.getInstance();
       // Calendar.MONTH is zero-based, hence the +1. Because nothing is padded, day 5 in month
       // index 2 is written "5/3/" followed by the year.
       year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
       day = calendar.get(Calendar.DAY_OF_MONTH);
       toYear = year;
        toMonth = month;
        toDay = day;
        fromDate = this.day + "/" + month + "/" + year;
        toDate = this.toDay + "/" + toMonth + "/" + this.toYear;
        selectedDate = this.day + "/" + month + "/" + year;
        fromDateEt.setText(this.selectedDate);
        toDateEt.setText(this.selectedDate);

        // Code 0 marks the from-date field and code 1 the to-date field; the listener receives the
        // field so it can write the picked date into it.
        fromDateEt.setOnClickListener(new UtilityReportDateClickListener(this,fromDateEt,0));

        toDateEt.setOnClickListener(new UtilityReportDateClickListener(this,toDateEt,1));
        try {
            // A failure while loading is only printed, and no message or request follows.
            transactionList = loadTransactions();
            Intrinsics.checkNotNull(transactionList);
            // An empty list comes from an empty table or from a table with no row whose ubServices
            // is 1. The request then carries pageType in <OU>, and its reply goes to
            // ResponseRouter with code 28.
            if (transactionList.size() <= 0) {
                MainActivity.showMessageDialog(this, 2131231581,
                        "Operator Not Found,Please try after sometime or Invalid Operator Character");
                StringBuilder sb = new StringBuilder();
                sb.append("<REQTYPE>NPWAGSL</REQTYPE><OU>");
                sb.append(this.pageType);
                sb.append("</OU>");
                String xmlData = sb.toString();
                callSoapService(xmlData, "NPWA_GetServiceList",  this,new ResponseRouter(28,this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The search button passes both date fields, the hidden search box and mode 3 to
        // SubmitClickListener.
        searchBtn.setOnClickListener(new SubmitClickListener(this,fromDateEt,toDateEt,searchet,3));
    }

    /**
     * After the default back handling, NPReportList is opened with a slide-from-left animation.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
    }

    /**
     * Reads every row of the operator table into a TransactionRecord that holds service id, name,
     * SMS code, mode and ubServices, and keeps only the rows whose ubServices is 1.
     * transactionList is replaced only when at least one row is kept. With no kept rows, or when
     * reading throws, the earlier list is returned unchanged.
     */
    public final ArrayList loadTransactions() {
        OperatorDbHelper operatorDbHelper = this.dbHelper;
        Cursor queryTransaction = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("Select * From ");
            sb.append(operatorDbHelper.operatorListTable);
            queryTransaction = operatorDbHelper.runQuery(sb.toString());
            ArrayList associatedTransactions = new ArrayList();
            if (queryTransaction != null && queryTransaction.getCount() > 0) {
                // The do-while loop reads a row before its first moveToNext, so the cursor has to
                // be placed on the first row here.
                queryTransaction.moveToFirst();
                do {
                    String operatorCode = queryTransaction.getString(queryTransaction.getColumnIndex(operatorDbHelper.serviceIdColumn));
                    String operatorName = queryTransaction.getString(queryTransaction.getColumnIndex(operatorDbHelper.serviceNameColumn));
                    String operatorCharacter = queryTransaction.getString(queryTransaction.getColumnIndex(operatorDbHelper.smsCodeColumn));
                    TransactionRecord transaction = new TransactionRecord();
                    transaction.serviceId = operatorCode;
                    transaction.serviceName = operatorName;
                    transaction.smsCode = operatorCharacter;
                    transaction.serviceMode = queryTransaction.getString(queryTransaction.getColumnIndex(operatorDbHelper.serviceModeColumn));
                    transaction.ubServices = queryTransaction.getInt(queryTransaction.getColumnIndex(operatorDbHelper.ubServicesColumn));
                    if (transaction.ubServices == 1) {
                        associatedTransactions.add(transaction);
                    }
                } while (queryTransaction.moveToNext());
                if (associatedTransactions.size() > 0) {
                    this.transactionList = associatedTransactions;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor and the database helper are closed whether or not reading succeeded.
            Intrinsics.checkNotNull(queryTransaction);
            queryTransaction.close();
            operatorDbHelper.close();
        }
        return transactionList;
    }

    /**
     * Throws on a null code or name, or when the dialog or the operator text view is unset.
     * Otherwise it closes the picker, keeps the code for the search and shows the name.
     */
    @Override
    public final void onOperatorSelected(String operatorId, String operatorName) {
        Intrinsics.checkNotNullParameter(operatorId, "sercode");
        Intrinsics.checkNotNullParameter(operatorName, "sernm");
        Dialog dialog = this.npdialog_operator;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        this.selectedOperatorCode = operatorId;
        TextView textView = selectOperatorText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        }
        textView.setText(operatorName);
    }
}
