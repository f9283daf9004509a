/*
 * Runs a mobile top-up form in which the operator is picked from a spinner. onCreate binds the
 * views and fills the spinner from getOperatorList. It copies the member and required levels into
 * AmountState. It then hands the submit, reset and verify buttons, the spinner and touches on the
 * number field to listener objects, which read and write this activity's public fields. Those
 * listeners report back through TopupHandler: onSuccess refreshes the balance and clears the form,
 * and onWalletSelected only makes submit clickable again. showOperatorDialog and
 * showSelectionDialog open list dialogs whose taps go to their own click listeners, and the menu
 * offers a switch to PrepaidOperatorCheck.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.util.AppConfig;

import crash.CrashHandler;

import app.database.DatabaseHelper;

import app.interfaces.TopupHandler;

import logging.ErrorLogger;

import state.AmountState;

import app.adapters.ListAdapter;
import app.adapters.ListItemAdapter;

import app.recharge.DialogItemClickListener;
import app.recharge.DrawableTouchListener;
import app.recharge.PrepaidClickListener;
import app.recharge.PrepaidItemClickListener;
import app.recharge.SpinnerSelectionListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Objects;

public class Prepaid extends BaseActivity implements TopupHandler {

    public EditText mobileNumberEdit, amountEdit, confirmEdit;
    public LinearLayout optionsLayout;
    public RadioButton radioPrepaid, radioPostpaid;
    public Spinner operatorSpinner;
    public TextInputLayout confirmLayout;
    public Button verifyButton, resetButton, submitButton;
    public LinearLayout resultLayout;

    public TextView statusText;

    public String progProcessMsg;

    public boolean isWating;
    /**
     * Final, so it gets its one value in the constructor; it also prefixes the no-data message
     * shown when rebuilding the spinner after a permission grant fails.
     */
    public final String TAG;
    public String rechargeType = "";
    public AlertDialog.Builder rechargeResultBuilder;
    public double dblAmt;
    public ArrayList arrayList;
    public ListItemAdapter lstAdapter;
    public String strOperatorCode;
    public String strOperatorName;
    /**
     * Eight operator codes in a fixed order; noPlanOperators below holds this same array object,
     * not a copy, so an element written through either name is seen through both.
     */
    public static final String[] allOperatorCodes = {
            "1", "4", "3", "5", "6", "9", "17", "18"
    };
    public ListAdapter lstCustomAdapter;
    /** The names PrepaidClickListener, PrepaidConfirmListener, OnItemClickHandler, the response
     * handlers and SpinnerSelectionListener use for this screen's views and adapters (set in
     * onCreate and showSelectionDialog) and the values they keep here: operatorCode is the
     * recharge type ("0" prepaid, "1" postpaid), pendingValue the picked operator's service id. */
    public static final String[] noPlanOperators = allOperatorCodes;
    public AlertDialog.Builder alertBuilder;
    /**
     * Set to the same adapter as lstAdapter at the end of onCreate and again when a storage grant
     * rebuilds it, so both names point to the adapter the spinner shows.
     */
    public ListItemAdapter operatorAdapter;
    public ListAdapter dialogAdapter;
    /**
     * planButton, noticeLayout and noticeText are second names for verifyButton, resultLayout and
     * statusText; they are assigned at the end of onCreate and are null until then.
     */
    public Button planButton;
    public LinearLayout noticeLayout;
    public TextView noticeText;
    public String operatorCode, operatorName, pendingValue, cachedToken, defaultTag;
    public double amountValue;
    public boolean isLoading, plansHidden;

    /**
     * Opens a cancelable, untitled list dialog over the given items with a transparent window
     * background; rows use listbind, and a tap is handled by PrepaidItemClickListener, which gets
     * the same list and the dialog. Unlike showSelectionDialog, the adapter is kept in no field,
     * so nothing else on this screen can reach it.
     */
    public final void showOperatorDialog(ArrayList list) {

        final Dialog dialog = new Dialog(this, 2131951918);
        // requireNonNull throws a NullPointerException right here if the dialog has no window,
        // instead of failing later.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Window features must be requested before content is set, so this call has to stay above
        // setContentView or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_listview);
        dialog.setCancelable(true);
        ListView lstLoc = (ListView) dialog.findViewById(R.id.lstView);

        lstLoc.setDividerHeight(1);

        // Built with 1 as the second argument; showSelectionDialog builds the same class with 2
        // and another layout.
        ListAdapter adapter = new ListAdapter(R.layout.listbind, 1, this, list);
        adapter.holder = null;
        adapter.layoutResId = R.layout.listbind;
        adapter.context = this;
        adapter.items = list;
        new BasePage();

        lstLoc.setAdapter(adapter);

        lstLoc.setOnItemClickListener(new PrepaidItemClickListener(this, list, dialog));

        // Typing filters the rows only if the adapter implements Filterable.
        lstLoc.setTextFilterEnabled(true);
        dialog.show();
    }

    /** The response handler's name for showSelectionDialog (the circle list). */
    public final void showCircleDialog(ArrayList list) {
        showSelectionDialog(list);
    }

    /**
     * Opens the same kind of list dialog but keeps the default window background; taps go to
     * DialogItemClickListener built with 0 and the dialog.
     */
    public final void showSelectionDialog(ArrayList list) {

        final Dialog dialog = new Dialog(this, 2131951918);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_listview);
        dialog.setCancelable(true);
        ListView lstLoc = (ListView) dialog.findViewById(R.id.lstView);

        lstLoc.setDividerHeight(1);

        ListAdapter adapter = new ListAdapter(2131493014, 2, this, list);
        adapter.holder = null;
        adapter.layoutResId = 2131493014;
        adapter.context = this;
        adapter.items = list;
        // Both names point to the adapter of the most recent dialog; each call replaces them, so a
        // listener reading them sees the latest list.
        lstCustomAdapter = adapter;
        dialogAdapter = adapter;

        lstLoc.setAdapter(adapter);

        lstLoc.setOnItemClickListener(new DialogItemClickListener(this, 0, dialog));

        lstLoc.setTextFilterEnabled(true);
        dialog.show();
    }

    /**
     * TopupHandler's success callback: makes submit clickable, refreshes the balance, gives the
     * spinner lstAdapter back, empties the three inputs and returns focus to the number field for
     * the next entry.
     */
    @Override
    public final void onSuccess() {

        /**** Reset the Spinner with initial default values *****/
        submitButton.setClickable(true);

        BasePage.updateBalance(Prepaid.this);
        operatorSpinner.setAdapter(lstAdapter);

        /**** Emptying the Edittext Fields Values ******/
        mobileNumberEdit.setText("");
        amountEdit.setText("");
        confirmEdit.setText("");
        mobileNumberEdit.requestFocus();
    }

    /**
     * Only makes submit clickable again; the from argument is not read.
     */
    @Override
    public final void onWalletSelected(int from) {
        submitButton.setClickable(true);
    }

    /**
     * TAG has to be assigned here because it is final and has no value where declared; defaultTag
     * starts as the same string.
     */
    public Prepaid() {
        TAG = "555";
        defaultTag = TAG;
    }

    /**
     * Order matters here: setContentView must run before any findViewById, and the second names at
     * the end are assigned only after the views they copy exist.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prepaidrecharge);

        // Installs a CrashHandler only if the current default handler is not already one, so
        // recreating this screen does not replace the installed handler with a new one.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Prepaid.this));
        }

        /**** Set ActionBar(Header Portion) *****/
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.theme_color)));
        // The title is wrapped in an HTML font tag so Html.fromHtml renders it white on the
        // theme-coloured bar.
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
        arrayList =  new ArrayList();
        arrayList = getOperatorList(Prepaid.this, progProcessMsg);

        lstAdapter = new ListItemAdapter(Prepaid.this, arrayList, "pr");
        operatorSpinner.setAdapter(lstAdapter);
        try {
            // Levels are parsed only when both strings are non-empty. If memberType parses but
            // rtLevel does not, e.g. "3" and "x", currentLevel is already 3 when the exception is
            // caught, while requiredLevel keeps its previous value.
            if (!(AppConfig.memberType.equalsIgnoreCase("")) && !(AppConfig.rtLevel.equalsIgnoreCase(""))) {
                AmountState.currentLevel = Integer.parseInt(AppConfig.memberType);
                AmountState.requiredLevel = Integer.parseInt(AppConfig.rtLevel);
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            ErrorLogger.log(ex);
        }
        rechargeResultBuilder = new AlertDialog.Builder(Prepaid.this);
        alertBuilder = new AlertDialog.Builder(Prepaid.this);
        if(AppConfig.showOptions){
            optionsLayout.setVisibility(View.VISIBLE);
        }else{
            optionsLayout.setVisibility(View.GONE);
        }

        // PrepaidOperatorCheck builds the same listener class with 8; what a selection does lives
        // in SpinnerSelectionListener.
        operatorSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(7, this));



        // onActivityResult below fills this field from a result with request code 3.
        mobileNumberEdit.setOnTouchListener(new DrawableTouchListener(3, this));


        // The confirm-number box and its wrapper are toggled together, so a hidden layout never
        // leaves a visible field.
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
        submitButton = findViewById(R.id.btnSubmit);
        // Each button gets its own int (0 submit, 2 reset, 1 verify), and PrepaidClickListener
        // acts on that int.
        submitButton.setOnClickListener(new PrepaidClickListener(this, 0));
        resetButton.setOnClickListener(new PrepaidClickListener(this, 2));
        verifyButton.setOnClickListener(new PrepaidClickListener(this, 1));
        // These second names come last, after every findViewById, because assigning them earlier
        // would copy nulls.
        operatorAdapter = lstAdapter;
        planButton = verifyButton;
        noticeLayout = resultLayout;
        noticeText = statusText;
    }


    /**
     * Only request code 3 is handled: with RESULT_OK the number from getContactNumber fills the
     * number field, a cancelled pick returns and leaves it unchanged, and other codes fall through
     * the switch.
     */
    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case (3):
                if (resultCode != Activity.RESULT_OK) return;

                String num = getContactNumber(data);
                mobileNumberEdit.setText(num);
                break;
        }
    }

    /********* Back button to HomePage *************/
    @Override
    public final void onBackPressed() {

        // An open drawer is only closed and the screen stays; a second back press leaves.
        DrawerLayout drawer = drawerLayout;
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent inbox = new Intent(Prepaid.this, HomePage.class);
            // clear the activities above HomePage
            inbox.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(inbox);
            // super.onBackPressed finishes this activity after HomePage has been started;
            // PrepaidOperatorCheck calls finish() instead.
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The dmt menu is used once the member level reaches the required level: currentLevel 3
        // with requiredLevel 3 gets dmt, while currentLevel 2 gets menu_main.
        if (AmountState.currentLevel >= AmountState.requiredLevel) {
            menuInflater.inflate(R.menu.dmt, menu);
        } else {
            menuInflater.inflate(R.menu.menu_main, menu);
        }
        // the other recharge form, where the operator is found from the number (PrepaidOperatorCheck)
        menu.add(Menu.NONE, R.id.action_find_operator, Menu.NONE, "Find Operator");
        return true;
    }

    /**
     * Every item returns true, so even items not matched here count as handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_logout) {
            BaseActivity.logout(Prepaid.this);
        } else if (item.getItemId() == R.id.action_refresh) {
            refresh(Prepaid.this);
        } else if (item.getItemId() == R.id.action_find_operator) {
            // finish() follows, so back from PrepaidOperatorCheck does not return to this form.
            startActivity(new Intent(Prepaid.this, PrepaidOperatorCheck.class));
            finish();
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
        super.onRequestPermissionsResult(requestCode, permission, grantResult);
        switch (requestCode) {
            case 1:
                // Only request code 1 is handled; an empty result array, which Android gives when
                // the request is interrupted, counts as a denial and shows the message.
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        // A fresh adapter over the same arrayList replaces the spinner's adapter,
                        // and operatorAdapter takes it too, so both names stay on the adapter in
                        // use.
                        lstAdapter = new ListItemAdapter(Prepaid.this, arrayList, "pr");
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
