/*
 * Runs the DTH recharge form: onCreate finds the views, fills the operator spinner from
 * getOperatorList, reads the member and retailer levels into AmountState, and hands the spinner
 * and both buttons to listeners that work on this activity's public fields. The alias fields set
 * at the end of onCreate point at the same view objects as the original fields. The options menu
 * adds customer-info and refresh entries that open DTHOperatorCheck or DTHRefresh in place of this
 * screen. onSuccess and onWalletSelected are the TopupHandler callbacks that re-enable submit and,
 * after a completed recharge, clear the form.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.interfaces.TopupHandler;

import app.adapters.ListItemAdapter;

import app.recharge.DthRechargeClickListener;
import app.recharge.SpinnerSelectionListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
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

import app.model.OperatorInfo;

import java.util.ArrayList;

public class DTH extends BaseActivity implements TopupHandler {

    /**
     * Prefixed to the network-error message when rebuilding the operator adapter fails after a
     * permission grant.
     */
    public final String errorCode = "656";
    public Button clearButton, submitButton;
    public LinearLayout hiddenLayout;
    public double amount;
    public String statusText = "";
    public String pendingTitle, pendingMessage;
    private static final int REQUEST_ID_READ_WRITE_PERMISSION = 1;
    public EditText mobileNumberInput, confirmMobileInput, remarksInput;
    public Spinner dthOperatorSpinner;
    public ListItemAdapter listItemAdapter;
    public ArrayList itemList;
    public TextInputLayout remarksLayout;
    public String defaultSpinnerText;
    public AlertDialog.Builder builder;
    public TextView lbl;

    public LinearLayout mobileForm;
    /** The names DthRechargeClickListener, DthConfirmListener and SpinnerSelectionListener use for
     * this screen's views (set in onCreate) and the values they keep here. */
    public EditText customerIdInput, amountInput, securityInput;
    public Spinner operatorSpinner;
    public ListItemAdapter operatorAdapter;
    public LinearLayout noticeLayout;
    public TextView noticeText;
    public AlertDialog.Builder confirmDialog;
    public String operatorName, serviceId, topupFlag, confirmMessage;
    /** The amount field under the name TaggedHolder (kind 28, the DTH info answer) fills. */
    public EditText amountText;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth);
        // Installs CrashHandler only when the current default handler is not already one, so
        // reopening the screen does not replace it with a new instance on every create.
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
        // The list is built with defaultSpinnerText, and the refresh menu treats spinner position
        // 0 as no operator chosen.
        itemList = getOperatorList(this, defaultSpinnerText);

        mobileForm = findViewById(R.id.mobile_form);

        listItemAdapter = new ListItemAdapter(this, itemList, "d");
        dthOperatorSpinner.setAdapter(listItemAdapter);

        // Both levels change only when memberType and rtLevel are non-empty; a non-numeric value
        // is logged, and if only rtLevel fails currentLevel has already been set. For example
        // memberType "3" and rtLevel "2" give currentLevel 3 and requiredLevel 2, which later
        // picks menu_home_dth since 3 >= 2.
        try {
            if (!AppConfig.memberType.equalsIgnoreCase("") && !AppConfig.rtLevel.equalsIgnoreCase("")) {
                AmountState.currentLevel = Integer.parseInt(AppConfig.memberType);
                AmountState.requiredLevel = Integer.parseInt(AppConfig.rtLevel);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }

        // The remarks field and its layout are shown or hidden together, and onSuccess only clears
        // the text when remarks are enabled.
        if (AppConfig.remarksEnabled) {
            remarksLayout.setVisibility(View.VISIBLE);
            remarksInput.setVisibility(View.VISIBLE);
        } else {
            remarksLayout.setVisibility(View.GONE);
            remarksInput.setVisibility(View.GONE);
        }
        hiddenLayout.setVisibility(View.GONE);
        submitButton = findViewById(R.id.btnSubmit);

        dthOperatorSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(1, this));

        // Clear and submit share DthRechargeClickListener and differ only by the number passed, 1
        // and 0.
        clearButton.setOnClickListener(new DthRechargeClickListener(this, 1));
        submitButton.setOnClickListener(new DthRechargeClickListener(this, 0));
        // These assignments must stay after the findViewById calls above; made earlier they would
        // copy nulls. amountInput and amountText both end up as the confirmDTHTxt field, and
        // securityInput as the remarks field.
        customerIdInput = mobileNumberInput;
        amountInput = confirmMobileInput;
        securityInput = remarksInput;
        operatorSpinner = dthOperatorSpinner;
        operatorAdapter = listItemAdapter;
        noticeLayout = hiddenLayout;
        noticeText = lbl;
        confirmDialog = builder;
        amountText = amountInput;
    }

    /**
     * The menu is chosen by comparing the levels parsed in onCreate, so a skipped or failed parse
     * leaves the choice to whatever AmountState held before.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(AmountState.currentLevel>=AmountState.requiredLevel?R.menu.menu_home_dth:R.menu.menu_dth, menu);
        // the DTH customer-info form (DTHOperatorCheck) and the refresh of the picked operator's box (DTHRefresh)
        menu.add(Menu.NONE, R.id.action_dth_info, Menu.NONE, "Customer Info");
        menu.add(Menu.NONE, R.id.action_dth_refresh, Menu.NONE, "DTH Refresh");
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            BaseActivity.logout(this);
        } else if (item.getItemId() == R.id.action_help) {
            showHelp(this);
        } else if (item.getItemId() == R.id.action_dth_info) {
            startActivity(new Intent(this, DTHOperatorCheck.class));
            finish();
        } else if (item.getItemId() == R.id.action_dth_refresh) {
            // Position 0 counts as no operator picked: the user gets the select_operator message
            // and the screen stays open.
            if (operatorSpinner.getSelectedItemPosition() == 0) {
                BasePage.showMessage(this, R.drawable.error, getResources().getString(R.string.select_operator));
                return true;
            }
            // The picked operator's service id, SMS code, name and id go to DTHRefresh under the
            // keys serid, oprCode, serName and oprid; this screen then finishes.
            OperatorInfo operator = operatorAdapter.getOperator(operatorSpinner.getSelectedItemPosition());
            Intent refresh = new Intent(this, DTHRefresh.class);
            refresh.putExtra("serid", operator.serviceId);
            refresh.putExtra("oprCode", operator.smsCode);
            refresh.putExtra("serName", operator.serviceName);
            refresh.putExtra("oprid", operator.operatorId);
            startActivity(refresh);
            finish();
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismisses any progress dialog BasePage holds once this screen leaves the foreground.
        BasePage.closeProgressDialog();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 1 is the read/write permission request; on a grant the operator adapter is
            // rebuilt from the same itemList, and a denial or empty result only shows a message.
            case REQUEST_ID_READ_WRITE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        listItemAdapter = new ListItemAdapter(this, itemList, "d");
                        dthOperatorSpinner.setAdapter(listItemAdapter);
                    } catch (Exception e) {
                        BasePage.showMessage(this, R.drawable.error, errorCode + " - " + getResources().getString(R.string.error_networkexception));
                        e.printStackTrace();
                    }
                } else {
                    BasePage.showMessage(this, R.drawable.error, "Permission Compulsary for Image Save");
                }
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // drawerLayout comes from BaseActivity and may be null; an open drawer is closed first,
        // and only otherwise does back leave for HomePage with CLEAR_TOP.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
            Intent intent = new Intent(this, HomePage.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    @Override
    public final void onWalletSelected(int position) {
        // Submit becomes clickable again whatever position is passed; position itself is not read.
        submitButton.setClickable(true);
    }

    @Override
    public final void onSuccess() {
        // After a completed recharge: submit is re-enabled, BasePage finishes the transaction,
        // re-setting the same adapter puts the spinner back on its first row, and both number
        // fields are emptied before focus returns to the first.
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
}
