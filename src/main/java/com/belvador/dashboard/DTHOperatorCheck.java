/*
 * Runs the DTH recharge form with an operator lookup: onCreate wires the same kind of views as the
 * DTH screen, asks for image or storage permission when it is missing, and attaches touch,
 * selection, text and focus listeners that work on this activity's public fields. checkOperator,
 * reached through fetchOperator, posts a DOPRCH SOAP request for a number and hands the answer to
 * ActionHandler kind 25, which uses operatorList and inputField. onSuccess and onWalletSelected
 * are the TopupHandler callbacks that re-enable submit and clear the form after a completed
 * recharge.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import androidx.core.app.ActivityCompat;
import app.handler.ActionHandler;

import app.interfaces.TopupHandler;

import app.adapters.ListItemAdapter;

import app.recharge.DrawableTouchListener;
import app.recharge.MultiTextWatcher;
import app.recharge.SearchFocusChangeListener;
import app.recharge.DthOperatorClickListener;
import app.recharge.SpinnerSelectionListener;

import app.tasks.ConfigBuilder;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;
import com.google.android.material.textfield.TextInputLayout;

import app.util.AppConfig;

import app.database.DatabaseHelper;

import logging.ErrorLogger;

import state.AmountState;

import crash.CrashHandler;

import java.util.ArrayList;

public class DTHOperatorCheck extends BaseActivity implements TopupHandler {

    /**
     * Prefixed to the network-error message when rebuilding the operator adapter fails after a
     * permission grant.
     */
    public final String errorCode = "656";
    public Button clearButton, submitButton;
    public double amount;
    public String statusText = "", extraText = "";
    public int retryCount = 0;
    public String pendingTitle, pendingMessage;
    public EditText mobileNumberInput, confirmMobileInput, remarksInput;
    public Spinner dthOperatorSpinner;
    public ListItemAdapter listItemAdapter;
    public ArrayList itemList;
    public TextInputLayout remarksLayout;
    public String defaultSpinnerText;
    public AlertDialog.Builder builder;
    public TextView lbl;

    public LinearLayout mobileForm,hiddenLayout;
    /** The names DthOperatorClickListener, RechargeConfirmListener, MultiTextWatcher and
     * SpinnerSelectionListener use for this screen's views (set in onCreate) and the values they
     * keep here; operatorCode is the recharge type code ("0"). */
    public EditText customerIdInput, amountInput, pinInput;
    public Spinner operatorSpinner;
    public ListItemAdapter operatorAdapter;
    public LinearLayout noticeLayout;
    public TextView noticeText;
    public Button rechargeButton;
    public AlertDialog.Builder alertBuilder;
    public String operatorName, serviceId, operatorCode, confirmMessage;
    public String lastCheckedId = "";
    /** The operator list and the field focused after the operator lookup, under the names
     * ActionHandler (kind 25, the lookup answer) uses. */
    public ArrayList operatorList;
    public EditText inputField;
    public int expectedLength;
    public final String TAG = "DTHOperatorCheck";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dthoperator_check);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.white_color)));
          actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.app_title_dth) + "</font>"));

        DatabaseHelper db=new DatabaseHelper(this);

        defaultSpinnerText = getResources().getString(R.string.default_spinner_value);

        RadioButton dth = findViewById(R.id.rbDTH);
        RadioButton changeDth = findViewById(R.id.rbChangeDTH);
        mobileNumberInput = findViewById(R.id.dthNumberTxt);
        confirmMobileInput = findViewById(R.id.confirmDTHTxt);
        remarksInput = findViewById(R.id.remarksTxt);
        remarksLayout = findViewById(R.id.remarksTxtLayout);
        dthOperatorSpinner = findViewById(R.id.operatorSpinner);
        builder = new AlertDialog.Builder(this);
        clearButton = findViewById(R.id.btnCancel);
        hiddenLayout = findViewById(R.id.llhidden);
        lbl=findViewById(R.id.lbltxt_dth);
        itemList = getOperatorList(this, defaultSpinnerText);

        mobileForm = findViewById(R.id.mobile_form);

        if ("https://www.rechargeportal.example/mRechargewsa/".toLowerCase().contains("www.walletshop.example")) {
            dthOperatorSpinner.setVisibility(View.GONE);
        }

        String[] permission;
        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES; older releases ask for write
        // and read external storage.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permission = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permission = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }

        // The spinner gets its adapter before the permission prompt, so operators show even if the
        // user never answers; a grant rebuilds the adapter.
        listItemAdapter = new ListItemAdapter(this, itemList, "d");
        dthOperatorSpinner.setAdapter(listItemAdapter);
        // The request is made only when hasPermissions reports a permission missing, and its
        // answer arrives in onRequestPermissionsResult under code 1.
        if (!BasePage.hasPermissions(this, permission)) {
            ActivityCompat.requestPermissions(this, permission, REQUEST_ID_READ_WRITE_PERMISSION);
        }

        try {
            // Levels change only when both strings are non-empty; a non-numeric one is logged, and
            // if only rtLevel fails currentLevel has already changed. For example "5" and "3" give
            // 5 >= 3, so the options menu becomes menu_home_dth.
            if (!AppConfig.memberType.equalsIgnoreCase("") && !AppConfig.rtLevel.equalsIgnoreCase("")) {
                AmountState.currentLevel = Integer.parseInt(AppConfig.memberType);
                AmountState.requiredLevel = Integer.parseInt(AppConfig.rtLevel);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }

        // Remarks and their layout show or hide together, and onSuccess only clears remarks when
        // they are enabled.
        if (AppConfig.remarksEnabled) {
            remarksLayout.setVisibility(View.VISIBLE);
            remarksInput.setVisibility(View.VISIBLE);
        } else {
            remarksLayout.setVisibility(View.GONE);
            remarksInput.setVisibility(View.GONE);
        }
        hiddenLayout.setVisibility(View.GONE);
        submitButton = findViewById(R.id.btnSubmit);
        // The spinner and the number field each get listeners built with this activity and a
        // number: 0 for the touch, text and focus listeners and 2 for selection.
        dthOperatorSpinner.setOnTouchListener(new DrawableTouchListener(0, this));
        dthOperatorSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(2, this));
        mobileNumberInput.addTextChangedListener(new MultiTextWatcher(this, 0));
        mobileNumberInput.setOnFocusChangeListener(new SearchFocusChangeListener(this, 0));

        // Clear and submit share DthOperatorClickListener and differ only by the number passed, 1
        // and 0.
        clearButton.setOnClickListener(new DthOperatorClickListener(this, 1));
        submitButton.setOnClickListener(new DthOperatorClickListener(this, 0));
        // The aliases must follow the findViewById calls, or they would copy nulls. amountInput
        // and inputField are both the confirmDTHTxt field, pinInput is the remarks field, and
        // operatorList is the same list object as itemList, so changes to one show in the other.
        customerIdInput = mobileNumberInput;
        amountInput = confirmMobileInput;
        pinInput = remarksInput;
        operatorSpinner = dthOperatorSpinner;
        operatorAdapter = listItemAdapter;
        noticeLayout = hiddenLayout;
        noticeText = lbl;
        rechargeButton = submitButton;
        alertBuilder = builder;
        operatorList = itemList;
        inputField = amountInput;
    }

    /** The listeners' name for checkOperator. */
    public final void fetchOperator(String mobileNo) {
        checkOperator(mobileNo);
    }

    /**
     * The menu is chosen from the levels parsed in onCreate; a skipped or failed parse leaves the
     * choice to whatever AmountState held before.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(AmountState.currentLevel >= AmountState.requiredLevel ? R.menu.menu_home_dth : R.menu.menu_dth,
                menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            BaseActivity.logout(this);
        } else if (item.getItemId() == R.id.action_help) {
            showHelp(this);
        }
        return true;
    }

    /**
     * The same code is sent with the permission request in onCreate and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_ID_READ_WRITE_PERMISSION = 1;

    @Override
    public final void onPause() {
        super.onPause();
        BasePage.closeProgressDialog();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super is called first so BaseActivity and any fragments still receive the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_ID_READ_WRITE_PERMISSION:
                // A grant rebuilds the adapter from the same itemList and updates operatorAdapter
                // too, so listeners read the new one; a denial or empty result only shows a
                // message.
                if(grantResults.length >0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    try{
                        listItemAdapter=new ListItemAdapter(this,itemList,"d");
                        dthOperatorSpinner.setAdapter(listItemAdapter);
                        operatorAdapter = listItemAdapter;
                    }catch (Exception ex){
                        BasePage.showMessage(this, R.drawable.error, errorCode + " - " + getResources().getString(R.string.error_networkexception));
                        ex.printStackTrace();
                    }
                }else {
                    BasePage.showMessage(this,R.drawable.error,"Permission Compulsary for Image Save");
                }
        }
    }

    @Override
    public final void onBackPressed() {
        // An open drawer is closed first; otherwise super.onBackPressed finishes this screen and
        // HomePage is started with CLEAR_TOP.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            Intent it = new Intent(this, HomePage.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
        }
    }


    @Override
    public final void onWalletSelected(int position) {
        submitButton.setClickable(true);
    }

    @Override
    public final void onSuccess() {
        // After a completed recharge: submit is re-enabled, the transaction is finished,
        // re-setting the same adapter returns the spinner to its first row, and the number fields
        // are emptied before focus goes back to the first.
        submitButton.setClickable(true);
        BasePage.finishTransaction(this);
        dthOperatorSpinner.setAdapter(listItemAdapter);
        mobileNumberInput.setText("");
        confirmMobileInput.setText("");
        if (AppConfig.remarksEnabled) {
            remarksInput.setText("");
        }
        mobileNumberInput.requestFocus();
    }

    public final void checkOperator(String mobileNo) {
        try {
            // The progress dialog opens before the request is built; if building or sending
            // throws, the catch closes it again before showing the network error.
            BasePage.showProgressDialog(this);
            // The request carries the account's trimmed mobile number and SMS password and the
            // looked-up number as passed in, untrimmed; buildSoapRequest is given DTHOperatorCheck
            // as its second argument.
            String requestXml = BasePage.buildSoapRequest("<MRREQ><REQTYPE>DOPRCH</REQTYPE>" +
                            "<MOBILENO>" + AppConfig.mobileNumber.trim() + "</MOBILENO>" +
                            "<SMSPWD>" + AppConfig.smsPassword.trim() + "</SMSPWD>" +
                            "<MOBNO>" + mobileNo + "</MOBNO></MRREQ>",
                    "DTHOperatorCheck");
            // The body is sent as application/soap+xml, encoded by getBytes with the platform
            // default charset, UTF-8 on Android, and the answer goes to ActionHandler kind 25.
            ConfigBuilder jsonParser = AppConfig.createRequest("https://www.rechargeportal.example/mRechargewsa/OtherService.asmx");
            jsonParser.localeTag = "application/soap+xml";
            jsonParser.data = requestXml.getBytes();
            jsonParser.value = "DTHOperatorCheck";
            jsonParser.flags = 3;
            jsonParser.build().execute(new ActionHandler(25, this));

        } catch (Exception e) {
            BasePage.closeProgressDialog();
            e.printStackTrace();
            BasePage.showMessage(this, R.drawable.error, getResources().getString(R.string.error_networkexception));
        }
    }
}
