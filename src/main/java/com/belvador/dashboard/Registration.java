/*
 * Runs a sign-up form. onCreate binds the inputs and copies them into a second set of names that
 * ViewClickHandler uses. It sets the AmountState levels and fills the state spinner from
 * getStateList. With a network, it starts loading through PatternList with a ResponseRouter and
 * prepares a DataLoader with a RegistrationCallback. The populate methods put the operator and
 * circle lists into their spinners when called, fetchScmList requests a list keyed by SCMID and
 * SCMNAME through ComplaintRequest, and submit taps go to ViewClickHandler.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.callbacks2.ComplaintRequest;

import app.listener.ViewClickHandler;

import app.adapters.LanguageAdapter;
import app.adapters.ItemAdapter;

import app.recharge.ResponseRouter;
import app.recharge.RegistrationCallback;

import app.recharge2.PatternList;

import app.loaders.DataLoader;

import app.util.AppConfig;

import crash.CrashHandler;

import app.database.DatabaseHelper;

import state.AmountState;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;

import logging.ErrorLogger;

public class Registration extends BaseActivity {

    public Button submitButton;
    public EditText firstNameEdit, lastNameEdit, mobileEdit, addressEdit, emailEdit, pinEdit, panEdit, aadhaarEdit, pinCodeEdit;
    public ItemAdapter districtAdapter, stateAdapter;
    /** The district list adapter as RegistrationCallback sets it and DialogClickHandler resets. */
    public ItemAdapter cityAdapter;
    public LanguageAdapter circleAdapter, operatorAdapter;
    public TextView statusText;
    public boolean isSubmitting = false;

    public String genderText, dobText;
    public String stateCode, stateName;
    public String cityCode, cityName, operatorName, circleName;

    /**
     * Static, so every Registration instance shares one set of these spinner references, and each
     * onCreate replaces them with its own views.
     */
    public static Spinner operatorSpinner, circleSpinner, districtSpinner, stateSpinner;
    public ArrayList pendingList, operatorList, circleList, stateList;

    /**
     * scmLoader and circleLoader are created in onCreate only on the network branch and stay null
     * otherwise.
     */
    public PatternList scmLoader;
    public DataLoader circleLoader;

    public String selectedCode = "";
    /** ViewClickHandler's names for the inputs (the firm and city inputs have their own views) and
     * the values it takes from them. */
    public EditText firmNameInput, firstNameInput, lastNameInput, mobileInput, emailInput, addressInput, cityInput, pincodeInput, idProofInput;
    public String firstName, lastName, firmName, address, mobileNo, email, operatorId, circleCode, schemeCode;

    /**
     * When offline it only shows the no-internet message. Online, the request is built with 4 and
     * a RegistrationCallback with 1, and any exception is only logged, so the user sees no error.
     */
    public final void fetchScmList() {
        if (BasePage.isNetworkAvailable(this)) {
            try {
                RegistrationCallback callback = new RegistrationCallback(this, 1);
                ComplaintRequest request = new ComplaintRequest(4);
                request.context = this;
                request.callback = callback;
                // idField and nameField are static, so they are set on the class and apply to
                // every ComplaintRequest, not just this one; they must be set before sendRequest.
                ComplaintRequest.idField = "SCMID";
                ComplaintRequest.nameField = "SCMNAME";
                request.sendRequest();
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(e);
            }
        } else {
            BasePage.showMessage(this, R.drawable.error, getResources().getString(R.string.checkinternet));
        }
    }

    /**
     * Skips a null list; otherwise a new LanguageAdapter, with false as its third argument,
     * replaces the circle spinner's adapter, and any exception is logged without a message.
     */
    public final void populateCircleSpinner() {
        try {
            if (circleList != null) {
                circleAdapter = new LanguageAdapter(this, circleList, false);
                circleAdapter.notifyDataSetChanged();
                circleSpinner.setAdapter(circleAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    /**
     * Same as populateCircleSpinner, for operatorList and operatorSpinner, with true as the
     * adapter's third argument.
     */
    public final void populateOperatorSpinner() {
        try {
            if (operatorList != null) {
                operatorAdapter = new LanguageAdapter(this, operatorList, true);
                operatorAdapter.notifyDataSetChanged();
                operatorSpinner.setAdapter(operatorAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration);

        // Installs a CrashHandler only when the current default handler is not already one.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Registration.this));
        }

        /**** Set ActionBar(Header Portion) *****/
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.theme_color)));
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.registration) + "</font>"));

        new DatabaseHelper(this);

        firstNameEdit = (EditText) findViewById(R.id.firstName);
        lastNameEdit = (EditText) findViewById(R.id.lastName);
        emailEdit = (EditText) findViewById(R.id.email);
        addressEdit = (EditText) findViewById(R.id.address);
        mobileEdit = (EditText) findViewById(R.id.mobile);
        pinEdit = (EditText) findViewById(R.id.pin);
        panEdit = (EditText) findViewById(R.id.pan);
        aadhaarEdit = (EditText) findViewById(R.id.aadhaar);
        submitButton = (Button) findViewById(2131296468);
        operatorSpinner = (Spinner) findViewById(2131297348);
        circleSpinner = (Spinner) findViewById(R.id.spinner_circle);
        districtSpinner = (Spinner) findViewById(R.id.districtSpinner);
        statusText = findViewById(2131297660);
        EditText ger = (EditText) findViewById(R.id.gender);
        stateSpinner = (Spinner) findViewById(R.id.stateSpinner);
        pinCodeEdit = findViewById(R.id.pincode);
        firmNameInput = (EditText) findViewById(R.id.firmName);
        cityInput = (EditText) findViewById(R.id.city);
        // The ViewClickHandler names hold the same view references, so text typed in firstNameEdit
        // is what firstNameInput reads.
        firstNameInput = firstNameEdit;
        lastNameInput = lastNameEdit;
        mobileInput = mobileEdit;
        emailInput = emailEdit;
        addressInput = addressEdit;
        pincodeInput = pinCodeEdit;
        idProofInput = aadhaarEdit;


        try {
            // Parsed only when both strings are non-empty; a bad rtLevel after a good memberType
            // leaves currentLevel updated and requiredLevel unchanged.
            if (!(AppConfig.memberType.equalsIgnoreCase("")) && !(AppConfig.rtLevel.equalsIgnoreCase(""))) {
                AmountState.currentLevel = Integer.parseInt(AppConfig.memberType);
                AmountState.requiredLevel = Integer.parseInt(AppConfig.rtLevel);
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            ErrorLogger.log(ex);
        }

        operatorList = new ArrayList();
        circleList = new ArrayList();
        pendingList = new ArrayList();
        stateList = new ArrayList();

        String t = DatabaseHelper.tableName;
        // getStateList's result replaces the empty list created above; the state spinner is then
        // filled through ItemAdapter with 8, and a failure is only logged.
        stateList = getStateList(this);
        try {
            stateAdapter = new ItemAdapter(this, stateList, 8);
            stateAdapter.notifyDataSetChanged();
            stateSpinner.setAdapter(stateAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }

        // The progress dialog is shown before the branch; the offline branch and a failed start
        // dismiss it here, while after loadPatterns(0) starts it is left showing.
        BasePage.showProgressDialog(this);
        if (!operatorList.isEmpty() && !circleList.isEmpty()) {
            populateOperatorSpinner();
            populateCircleSpinner();
            // fetchScmList runs only one level below the requirement: currentLevel 2 with
            // requiredLevel 3 fetches, while 3 and 3, or 1 and 3, just close the dialog.
            if (AmountState.currentLevel == AmountState.requiredLevel - 1) {
                fetchScmList();
            } else {
                BasePage.dismissProgressDialog();
            }
        } else if (BasePage.isNetworkAvailable(this)) {
            try {
                ResponseRouter router = new ResponseRouter(9, this);
                // Both loaders are assigned before loadPatterns(0) runs, so circleLoader is
                // already set if anything that call triggers reads it; circleLoader itself is not
                // started here.
                scmLoader = new PatternList(this, router);
                RegistrationCallback callback = new RegistrationCallback(this, 0);
                circleLoader = new DataLoader(this, callback);
                scmLoader.loadPatterns(0);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(e);
                BasePage.dismissProgressDialog();
            }
        } else {
            BasePage.dismissProgressDialog();
            BasePage.showMessage(this, R.drawable.error, getResources().getString(R.string.checkinternet));
        }
        // The submit listener is attached on every branch, including the offline one.
        submitButton.setOnClickListener(new ViewClickHandler(17,this));
    }

    /********* Back button to HomePage *************/
    @Override
    public final void onBackPressed() {

        DrawerLayout drawer = drawerLayout;
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // finish() runs before HomePage is started; finish only marks this activity to close,
            // so the start still happens.
            finish();
            Intent inbox = new Intent(Registration.this, HomePage.class);
            // clear the activities above HomePage
            inbox.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(inbox);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Same level test as the recharge screens: currentLevel at or above requiredLevel gets
        // dmt.
        if (AmountState.currentLevel >= AmountState.requiredLevel) {
            menuInflater.inflate(R.menu.dmt, menu);
        } else {
            menuInflater.inflate(R.menu.menu_main, menu);
        }
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Logout and refresh are handled; every item returns true.
        if (item.getItemId() == R.id.action_logout) {
            BaseActivity.logout(Registration.this);
        } else if (item.getItemId() == R.id.action_refresh) {
            refresh(Registration.this);
        }
        return true;
    }


}
