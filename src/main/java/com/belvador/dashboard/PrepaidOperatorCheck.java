/*
 * Runs a second top-up form, which asks for storage permissions on start and watches the number
 * field as it is typed. onCreate binds the views, fills the operator spinner from getOperatorList
 * and sets the AmountState levels. It wires a text watcher, touch listeners on the number, amount
 * and spinner, a spinner selection listener and the three buttons to listener objects, which read
 * and write this activity's public fields. Results come back through TopupHandler as in Prepaid,
 * and onSuccess also clears stringOerator. A storage grant under request code 1 rebuilds the
 * spinner adapter over the same list.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import androidx.core.app.ActivityCompat;
import app.util.AppConfig;

import crash.CrashHandler;

import app.database.DatabaseHelper;

import app.interfaces.TopupHandler;

import logging.ErrorLogger;

import state.AmountState;

import app.adapters.ListItemAdapter;

import app.recharge.DrawableTouchListener2;
import app.recharge.MultiTextWatcher;
import app.recharge.PrepaidOperatorClickListener;
import app.recharge.SpinnerSelectionListener;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class PrepaidOperatorCheck extends BaseActivity implements TopupHandler {

    public EditText mobileNumberEdit, amountEdit, confirmEdit;
    public LinearLayout optionsLayout;
    public RadioButton radioPrepaid, radioPostpaid;
    public Spinner operatorSpinner;
    public TextInputLayout confirmLayout;
    public Button submitButton, resetButton, verifyButton;
    public LinearLayout resultLayout;

    public TextView statusText;
    public String progProcessMsg;
    public boolean isWating;
    public final String TAG;
    public String rechargeType = "";
    public AlertDialog.Builder rechargeResultBuilder;
    public double dblAmt;
    public ArrayList arrayList;
    public ListItemAdapter lstAdapter;
    public String strOperatorCode;
    public String strOperatorName;
    /**
     * Emptied again by onSuccess along with the input fields.
     */
    public String stringOerator = "";

    /**
     * Starts as an empty string from the constructor, not null.
     */
    public String selectedOperatorName;
    /**
     * Same eight codes as Prepaid; noPlanOperators below is this very array, so changing an
     * element through one name changes it for the other.
     */
    public static final String[] allOperatorCodes = {
            "1", "4", "3", "5", "6", "9", "17", "18"
    };
    /** The names PrepaidOperatorClickListener, RechargeConfirmListener, OperatorLookupCallback,
     * MultiTextWatcher, DrawableTouchListener2 and SpinnerSelectionListener use for this screen's
     * views and lists (set in onCreate) and the values they keep here: operatorCode is the
     * recharge type ("0" prepaid, "1" postpaid), serviceId the picked operator's service id,
     * pendingValue the plans link. */
    public static final String[] noPlanOperators = allOperatorCodes;
    public AlertDialog.Builder alertBuilder;
    public ListItemAdapter operatorAdapter;
    /**
     * Another name for arrayList, assigned at the end of onCreate; the permission handler reuses
     * arrayList without reassigning it, so the two stay the same list.
     */
    public ArrayList operatorlist;
    /**
     * Second name for mobileNumberEdit, as planButton, noticeLayout and noticeText are for
     * verifyButton, resultLayout and statusText; all are set at the end of onCreate and are null
     * before it.
     */
    public EditText mobileNumberInput;
    public Button planButton;
    public LinearLayout noticeLayout;
    public TextView noticeText;
    public String operatorCode, operatorName, operatorType, serviceId, pendingValue, cachedToken, defaultTag;
    public double amountValue;
    public boolean isLoading, plansHidden;

    /**
     * TopupHandler's success callback: makes submit clickable, refreshes the balance, gives the
     * spinner lstAdapter back, empties the inputs and the stored operator text, and returns focus
     * to the number field.
     */
    @Override
    public final void onSuccess() {
        /**** Reset the Spinner with initial default values *****/
        submitButton.setClickable(true);
        BasePage.updateBalance(PrepaidOperatorCheck.this);
        operatorSpinner.setAdapter(lstAdapter);
        /**** Emptying the Edittext Fields Values ******/
        mobileNumberEdit.setText("");
        amountEdit.setText("");
        stringOerator = "";
        confirmEdit.setText("");
        mobileNumberEdit.requestFocus();
    }

    /**
     * Only makes submit clickable again; from is not read.
     */
    @Override
    public final void onWalletSelected(int from) {
        submitButton.setClickable(true);
    }

    /**
     * TAG is final and must be assigned here; defaultTag copies it and selectedOperatorName starts
     * empty.
     */
    public PrepaidOperatorCheck() {
        TAG = "555";
        defaultTag = TAG;
        selectedOperatorName = "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prepaidoperatorcheck);

        // Installs a CrashHandler only when the current default handler is not already one.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(PrepaidOperatorCheck.this));
        }

        /**** Set ActionBar(Header Portion) *****/
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.theme_color)));
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.topup) + "</font>"));

        new DatabaseHelper(this);

        progProcessMsg = getResources().getString(R.string.processing_request);

        radioPrepaid = findViewById(R.id.radioPrepaid);
        radioPostpaid = findViewById(R.id.radioPostpaid);

        mobileNumberEdit = findViewById(R.id.edt_mobilenumber);
        amountEdit = findViewById(R.id.edt_amount);
        confirmEdit = findViewById(R.id.edt_connum);
        confirmLayout = findViewById(R.id.confirm_connum);

        /**** Initializing the Spinner, Edittext Field *******/
        operatorSpinner = findViewById(R.id.spinner_operator);
        optionsLayout = findViewById(R.id.optionsLayout);

        resetButton = findViewById(R.id.btnReset);
        verifyButton = findViewById(R.id.btnVerify);
        statusText = findViewById(R.id.statusText);
        resultLayout = findViewById(R.id.resultLayout);

        if ("https://www.paysite.example/mRechargewsa/".toLowerCase().contains("www.cashportal.example")) {
            operatorSpinner.setVisibility(View.GONE);
        }
        arrayList =  new ArrayList();
        arrayList = getOperatorList(PrepaidOperatorCheck.this, progProcessMsg);
        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        lstAdapter = new ListItemAdapter(PrepaidOperatorCheck.this, arrayList, "pr");
        operatorSpinner.setAdapter(lstAdapter);
        // When hasPermissions reports false, both storage permissions are requested with code 1;
        // the answer arrives later in onRequestPermissionsResult, by which time the spinner
        // already has the adapter set just above.
        if (!BasePage.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(PrepaidOperatorCheck.this, PERMISSIONS, 1);
        }
        try {
            // Parsed only when both strings are non-empty; if rtLevel fails after memberType
            // parsed, currentLevel is updated while requiredLevel keeps its old value.
            if (!(AppConfig.memberType.equalsIgnoreCase("")) && !(AppConfig.rtLevel.equalsIgnoreCase(""))) {
                AmountState.currentLevel = Integer.parseInt(AppConfig.memberType);
                AmountState.requiredLevel = Integer.parseInt(AppConfig.rtLevel);
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            ErrorLogger.log(ex);
        }
        rechargeResultBuilder = new AlertDialog.Builder(PrepaidOperatorCheck.this);
        alertBuilder = new AlertDialog.Builder(PrepaidOperatorCheck.this);
        if(AppConfig.showOptions){
            optionsLayout.setVisibility(View.VISIBLE);
        }else{
            optionsLayout.setVisibility(View.GONE);
        }
        // The watcher runs on every change to the number text; what it does is decided inside
        // MultiTextWatcher.
        mobileNumberEdit.addTextChangedListener(new MultiTextWatcher(this, 3));
        operatorSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(8, this));
        // DrawableTouchListener2 is attached to the number field, the amount field and, further
        // down, the spinner, with 0, 1 and 2 telling the three apart.
        mobileNumberEdit.setOnTouchListener(new DrawableTouchListener2(this, 0));
        amountEdit.setOnTouchListener(new DrawableTouchListener2(this, 1));
        if(AppConfig.confirmNumber)
        {
            confirmLayout.setVisibility(View.VISIBLE);
            confirmEdit.setVisibility(View.VISIBLE);
        }
        else{
            confirmLayout.setVisibility(View.GONE);
            confirmEdit.setVisibility(View.GONE);
        }

        // set the clickListeners to the Buttons

        submitButton=findViewById(R.id.btnSubmit);
        // Each button gets its own int (0 submit, 2 reset, 1 verify), which
        // PrepaidOperatorClickListener acts on.
        submitButton.setOnClickListener(new PrepaidOperatorClickListener(this, 0));
        resetButton.setOnClickListener(new PrepaidOperatorClickListener(this, 2));
        verifyButton.setOnClickListener(new PrepaidOperatorClickListener(this, 1));

        operatorSpinner.setOnTouchListener(new DrawableTouchListener2(this, 2));
        // Second names are assigned last, so they copy views and lists that already exist.
        operatorAdapter = lstAdapter;
        operatorlist = arrayList;
        mobileNumberInput = mobileNumberEdit;
        planButton = verifyButton;
        noticeLayout = resultLayout;
        noticeText = statusText;

    }

    /**
     * Request code 3 with RESULT_OK puts the picked contact number in the number field; any other
     * result or code changes nothing.
     */
    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case (3):
                if (resultCode == Activity.RESULT_OK) {
                    String num = getContactNumber(data);
                    mobileNumberEdit.setText(num);
                }
                break;
        }
    }

    /********* Back button to HomePage *************/
    @Override
    public final void onBackPressed() {

        // An open drawer is only closed; otherwise the screen is left.
        DrawerLayout drawer = drawerLayout;
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent inbox = new Intent(PrepaidOperatorCheck.this, HomePage.class);
            // clear the activities above HomePage
            inbox.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(inbox);
            // finish() ends this screen after HomePage is started with CLEAR_TOP, where Prepaid
            // calls super.onBackPressed instead.
            finish();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Same level test as Prepaid, but no Find Operator entry is added, so this form offers no
        // menu route back to Prepaid.
        if (AmountState.currentLevel >= AmountState.requiredLevel) {
            menuInflater.inflate(R.menu.dmt, menu);
        } else {
            menuInflater.inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Logout and refresh are handled; every item, matched or not, returns true.
        if (item.getItemId() == R.id.action_logout) {
            BaseActivity.logout(PrepaidOperatorCheck.this);
        } else if (item.getItemId() == R.id.action_refresh) {
            refresh(PrepaidOperatorCheck.this);
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closes any progress dialog still showing through BasePage when this screen is paused.
        BasePage.dismissProgressDialog();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        // A grant for code 1 rebuilds the adapter over arrayList and updates operatorAdapter with
        // it; a denial or an empty result array only shows the message.
        switch (requestCode) {
            case 1:
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        lstAdapter = new ListItemAdapter(PrepaidOperatorCheck.this, arrayList, "pr");
                        operatorSpinner.setAdapter(lstAdapter);
                        operatorAdapter = lstAdapter;
                    } catch (Exception e) {
                        BasePage.showMessage(this, R.drawable.error, TAG + " - " + getResources().getString(R.string.nodata));
                        e.printStackTrace();
                    }
                } else {
                    BasePage.showMessage(this, R.drawable.error, "Permission Compulsary for Image Save");
                }
                break;
        }
    }

}
