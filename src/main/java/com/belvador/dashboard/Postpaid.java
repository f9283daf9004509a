/*
 * Postpaid bill payment screen. onCreate reads the service id, operator code and service name from
 * the launching intent, fills the operator spinner with loadServices, and shows the reference
 * field only when AppConfig.showReferenceField is set. It then attaches the listeners:
 * PostpaidClickListener kind 1 on the contact button and kind 0 on proceed,
 * SpinnerSelectionListener kind 6 on the operator choice, and DrawableTouchListener kind 2 on the
 * mobile input. A contact pick returns through onActivityResult with request code 3. onSuccess
 * resets the form after a completed payment.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.interfaces.TopupHandler;

import app.adapters.ListItemAdapter;

import app.recharge.DrawableTouchListener;
import app.recharge.SpinnerSelectionListener;
import app.recharge.PostpaidClickListener;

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
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;
import com.google.android.material.textfield.TextInputLayout;

import state.AmountState;

import logging.ErrorLogger;

import crash.CrashHandler;

import app.database.DatabaseHelper;

import app.util.AppConfig;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class Postpaid extends BaseActivity implements TopupHandler {

    public EditText mobileInput, referenceInput, amountInput;
    public TextInputLayout referenceLayout;
    public Spinner operatorSpinner;
    public TextView titleText;
    public LinearLayout contentLayout;
    public Button proceedButton, contactButton;
    public String selectedId = "";
    public String serviceName;
    public String defaultLabel;
    public double balance;
    public ListItemAdapter operatorAdapter;
    /**
     * This code is shown in front of the error text in the alert when building the operator list
     * fails after permission is granted.
     */
    public final String serviceCode = "756";
    public ArrayList operatorList;
    public AlertDialog.Builder errorDialogBuilder;
    /** The names PostpaidClickListener and SpinnerSelectionListener use for the operator notice
     * views (set in onCreate) and the confirmation text. */
    public LinearLayout noticeLayout;
    public TextView noticeText;
    public String cachedToken;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to request code 3 fills in the number; a cancelled pick changes
        // nothing.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            String temp = getContactNumber(data);
            mobileInput.setText(temp);
        }
    } /*--- end of onActivityResult() ---*/

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent login = new Intent(Postpaid.this, HomePage.class);
            login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(login);
            finish();
        }
    }/*--- end of onBackPressed() ---*/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int menuId;
        // The levels are parsed in onCreate, which runs before the menu is created. A member whose
        // level is at least the required level gets the full menu; everyone else gets the other
        // one.
        if (AmountState.currentLevel >= AmountState.requiredLevel)
            menuId = R.menu.menu;
        else
            menuId = R.menu.menu_no_show;

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(menuId, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // Only sign-out and update are acted on, but true is returned for every item.
        if (itemId == R.id.action_Signout) {
            BaseActivity.logout(Postpaid.this);
        } else if (itemId == R.id.action_update) {
            startDownload(Postpaid.this);
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_payment);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Postpaid.this));
        }

        ActionBar supportActionBar = this.getSupportActionBar();
        supportActionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.fab_bk_color)));
        supportActionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.nav_item_postpaid) + "</font>"));

        Intent intent = getIntent();
        int position = intent.getIntExtra("position", 0);
        // getStringExtra returns null for any extra the launching intent left out.
        selectedId = intent.getStringExtra("serid");
        // This is written to a static field, so it is shared by all screens that read
        // BaseActivity.savedPassword (the operator code).
        BaseActivity.savedPassword = intent.getStringExtra("oprCode");
        serviceName = intent.getStringExtra("serName");

        new DatabaseHelper(Postpaid.this);
        defaultLabel = getResources().getString(R.string.please_select_one);
        mobileInput = findViewById(R.id.mobileno);
        amountInput = findViewById(R.id.amount);
        referenceInput = findViewById(R.id.postpaid_reference);
        referenceLayout = findViewById(R.id.reference);
        operatorSpinner = findViewById(R.id.selectoperator);
        titleText = findViewById(R.id.title);
        contentLayout = findViewById(R.id.rlFraLayout);
        contactButton = findViewById(R.id.btncontact);

        // the operator selection is hidden for that host
        if ("https://www.rechargehub.example/mRechargewsa/".toLowerCase().contains("www.walletpoint.example")) {
            operatorSpinner.setVisibility(View.GONE);
        }

        errorDialogBuilder = new AlertDialog.Builder(this);
        AlertDialog.Builder versionDialogBuilder = new AlertDialog.Builder(this);


        try {
            // Both values must be non-empty before either is parsed. If memberType is "4" and
            // rtLevel is "x", currentLevel becomes 4 while requiredLevel keeps its old value,
            // because the parse fails only on the second line.
            if (!AppConfig.memberType.equalsIgnoreCase("") && !AppConfig.rtLevel.equalsIgnoreCase("")) {
                AmountState.currentLevel = Integer.parseInt(AppConfig.memberType);
                AmountState.requiredLevel = Integer.parseInt(AppConfig.rtLevel);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ErrorLogger.record(e);
        }
        operatorList = new ArrayList();
        // The adapter gets the "po" tag here. The permission result below rebuilds it with "pr".
        operatorList = loadServices(Postpaid.this, defaultLabel);
        operatorAdapter = new ListItemAdapter(Postpaid.this, operatorList, "po");
        operatorSpinner.setAdapter(operatorAdapter);

        // The layout and the input are shown or hidden together, so a hidden reference never
        // leaves an empty field box.
        if (AppConfig.showReferenceField) {
            referenceLayout.setVisibility(View.VISIBLE);
            referenceInput.setVisibility(View.VISIBLE);
        } else {
            referenceLayout.setVisibility(View.GONE);
            referenceInput.setVisibility(View.GONE);
        }

        contactButton.setOnClickListener(new PostpaidClickListener(Postpaid.this, 1));

        proceedButton = findViewById(R.id.proceed);

        operatorSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(6, Postpaid.this));
        // These aliases are set after the spinner listener is attached, and the listeners read
        // them later, when they run.
        noticeLayout = contentLayout;
        noticeText = titleText;
        mobileInput.setOnTouchListener(new DrawableTouchListener(2, Postpaid.this));
        proceedButton.setOnClickListener(new PostpaidClickListener(Postpaid.this, 0));
    } /*--- end of onCreate() ---*/

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty result array, as from a cancelled permission request, is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        operatorAdapter = new ListItemAdapter(Postpaid.this, operatorList, "pr");
                        operatorSpinner.setAdapter(operatorAdapter);
                    } catch (Exception e) {
                        BasePage.showAlert(Postpaid.this, R.drawable.error, serviceCode + " - " + getResources().getString(R.string.error_code));
                        e.printStackTrace();
                    }
                } else {
                    BasePage.showAlert(Postpaid.this, R.drawable.error, "Permission Compulsary for Image Save");
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess() {

        // The proceed button is made clickable again for the next payment.
        proceedButton.setClickable(true);
        BasePage.hideProgress(Postpaid.this);
        // Setting the adapter again returns the spinner to its first entry.
        operatorSpinner.setAdapter(operatorAdapter);
        mobileInput.setText("");
        amountInput.setText("");
        // The reference is cleared only when it is shown, matching the visibility rule in
        // onCreate.
        if (AppConfig.showReferenceField) {
            referenceInput.setText("");
        }
        mobileInput.requestFocus();
    }

    @Override
    public void onWalletSelected(int mGType) {
        // A wallet callback here only makes the proceed button clickable again.
        proceedButton.setClickable(true);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Any progress indicator is dismissed when the screen pauses.
        BasePage.dismissProgress();
    }

}
