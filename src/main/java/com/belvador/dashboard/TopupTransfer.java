/*
 * Runs a wallet top-up transfer to a member. The member is picked from an auto-complete list or
 * passed in through the launching intent, and then a wallet is chosen. submitTransfer then asks
 * EventUploadManager for the member's outstanding amount, and a ResponseRouter with code 14 takes
 * the reply. onCreate binds the views and then copies them into the second-name fields the helper
 * classes use, so both names point to the same view objects. The chosen wallet lives in the
 * inherited selectedWalletIndex, which onWalletSelected reads and passes on.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.listener.ViewClickHandler;

import app.interfaces.TopupHandler;

import app.adapters.MultiViewAdapter;

import app.recharge.ResponseRouter;
import app.recharge.ItemClickListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;
import com.google.android.material.textfield.TextInputLayout;

import state.AmountState;

import java.util.ArrayList;
import java.util.HashMap;

import app.analytics.EventUploadManager;
import app.util.AppConfig;
import crash.CrashHandler;
import app.database.DatabaseHelper;
import logging.ErrorLogger;

public class TopupTransfer extends BaseActivity implements TopupHandler {
    public AutoCompleteTextView memberInput;
    public ArrayList members = null;
    public EditText amountField;
    public Button submitButton;
    public TextInputLayout pinLayout;
    public EditText pinField;
    public CheckBox confirmCheckBox;
    public AlertDialog.Builder alertBuilder;
    public AlertDialog.Builder confirmBuilder;
    public boolean sendingInProgress = false;
    public MultiViewAdapter memberAdapter;
    /**
     * memberCode starts empty, but onCreate overwrites it with the intent's "membercode" extra,
     * which is null when the screen opens without one; a null code skips the automatic submit.
     */
    public String memberCode = "", memberMobile, memberName;
    public String searchText = "";
    public double amount;
    public TextView balanceText, nameText, codeText, mobileText, statusText, walletText;
    public LinearLayout loadingLayout;
    public String walletName;
    /** The names TopupConfirmListener uses for the member search view (set in onCreate) and the
     * transfer's control id, sent as CONTROLID (empty unless a caller sets one). */
    public AutoCompleteTextView msearch;
    /** ViewClickHandler's names for the amount, PIN, option box, balance view and confirmation, the
     * option flag it sets, and whether the member's details have been shown (the member is
     * verified). */
    public EditText amountInput, pinInput;
    public CheckBox optionCheckBox;
    public TextView balanceView;
    public AlertDialog.Builder confirmDialog;
    public String optionFlag = "0";
    public String balanceLabel = "Current Bal";
    public boolean detailsShown;
    /** TaskRunnable's names for the member details views (set in onCreate). */
    public TextView nameView, mobileView, amountView, titleView, remarkView, detailView;
    public LinearLayout detailsLayout;
    public String controlid = "";

    /**
     * Sends only when BasePage reports a network connection; otherwise it shows the no-network
     * message and nothing is sent. The request carries memberCode and the wallet index, so
     * memberCode must be set first.
     */
    public final void submitTransfer(int walletIndex) {
        if (BasePage.isNetworkConnected(TopupTransfer.this)) {
            new EventUploadManager(TopupTransfer.this, new ResponseRouter(14, this), memberCode, walletIndex)
                .requestMemberOutstanding();
        } else {
            BasePage.showMessage(TopupTransfer.this, R.drawable.error, getResources().getString(R.string.nonetwork));
        }
    }

    @Override
    public void onSuccess() {
    }

    /**
     * Reads the selectedWalletIndex field rather than the walletIndex argument, so the caller sets
     * the field first, as onCreate does before calling with 1. Index 2 labels the transfer with
     * the DMR wallet string and any other index with the regular wallet string; for example, index
     * 1 gives R.string.wallet. Exceptions are printed and dropped, so a failure here sends
     * nothing.
     */
    @Override
    public void onWalletSelected(int walletIndex) {
        try {
            Log.d("Selected Wallet", selectedWalletIndex + "");
            walletName = selectedWalletIndex == 2 ? getResources().getString(R.string.dmr_wallet) : getResources().getString(R.string.wallet);
            submitTransfer(selectedWalletIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.topup_transfer);
        // Installs CrashHandler as the default uncaught-exception handler only when one is not
        // already in place, so reopening the screen keeps the existing handler.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        if (!(handler instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        }
        
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.colorPrimary)));
        String title = getResources().getString(R.string.topup_transfer);
        // The title is wrapped in a font tag and parsed by Html.fromHtml, so it shows in white on
        // the primary-colour bar.
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + title + "</font>"));
        new DatabaseHelper(this);
        // Defaults to wallet 1, so a transfer started before any wallet choice uses the regular
        // wallet.
        selectedWalletIndex = 1;
        loadingLayout = (LinearLayout) findViewById(R.id.loadingPanel);
        loadingLayout.setVisibility(View.INVISIBLE);
        memberInput = (AutoCompleteTextView) findViewById(R.id.input_text);
        msearch = memberInput;
        memberInput.requestFocus();
        members = new ArrayList();
        new HashMap<>();

        amountField = (EditText) findViewById(R.id.amount);
        submitButton = (Button) findViewById(R.id.btnSubmitAmount);
        pinField = (EditText) findViewById(R.id.tpin);
        pinLayout = (TextInputLayout) findViewById(R.id.vtpin);
        alertBuilder = new AlertDialog.Builder(this);
        confirmBuilder = new AlertDialog.Builder(this);
        balanceText = (TextView) findViewById(R.id.txtmemberbal);
        nameText = (TextView) findViewById(R.id.txtmembername);
        codeText = (TextView) findViewById(R.id.txtmembercode);
        mobileText = (TextView) findViewById(R.id.txtmembermob);
        statusText = (TextView) findViewById(R.id.txtstatus);
        walletText = (TextView) findViewById(R.id.txtwalletname);
        confirmCheckBox = (CheckBox) findViewById(R.id.ckdown);
        // These aliases share the same view objects, so hiding or filling one name affects the
        // other; amountView is the balance text and detailsLayout is the loading panel, not
        // separate views.
        amountInput = amountField;
        pinInput = pinField;
        optionCheckBox = confirmCheckBox;
        balanceView = balanceText;
        confirmDialog = confirmBuilder;
        nameView = nameText;
        mobileView = mobileText;
        amountView = balanceText;
        titleView = codeText;
        remarkView = statusText;
        detailView = walletText;
        detailsLayout = loadingLayout;

        // The PIN field and its layout appear only when AppConfig.smsPinRequired is set; otherwise
        // both are GONE and take no space.
        if (AppConfig.smsPinRequired) {
            pinLayout.setVisibility(View.VISIBLE);
            pinField.setVisibility(View.VISIBLE);
        } else {
            pinLayout.setVisibility(View.GONE);
            pinField.setVisibility(View.GONE);
        }

        // Suggestions come from loadMembers with an empty filter; with a threshold of 3, the
        // drop-down opens only after three characters are typed.
        members = loadMembers(this, "");
        memberAdapter = new MultiViewAdapter(this, members, 0);
        memberInput.setThreshold(3);
        memberInput.setAdapter(memberAdapter);

        Intent intent = getIntent();
        memberCode = intent.getStringExtra("membercode");
        memberMobile = intent.getStringExtra("membermob");
        memberName = intent.getStringExtra("membername");

        memberInput.setOnItemClickListener(new ItemClickListener(6, this));

        // With a member passed in, the screen goes straight to the wallet choice. In wallet mode 2
        // the user picks one of two wallets; otherwise wallet 1 is used and the transfer request
        // starts at once. Any exception here is swallowed, and only a new CrashHandler is set.
        if (memberCode != null) {
            try {
                memberInput.setText(memberName);
                if (AppConfig.walletMode == 2) {
                    CharSequence[] options = {"Regular Wallet", "DMR Wallet"};
                    showWalletSelection(this, options);
                } else {
                    selectedWalletIndex = 1;
                    onWalletSelected(1);
                }
            } catch (Exception e) {
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
            }
        }

        submitButton.setOnClickListener(new ViewClickHandler(19, this));
    }

    /**
     * Back first closes an open drawer. Otherwise, if the intent had no "memberlist" extra, it
     * opens HomePage and finishes this screen; if it had one, it opens MemberList without
     * finishing.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = drawerLayout;
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            String memberListFlag = getIntent().getStringExtra("memberlist");
            if (memberListFlag == null) {
                Intent homeIntent = new Intent(this, HomePage.class);
                homeIntent.addFlags(67108864);
                startActivity(homeIntent);
                finish();
            } else {
                Intent memberListIntent = new Intent(this, MemberList.class);
                memberListIntent.addFlags(67108864);
                startActivity(memberListIntent);
            }
        }
    }

    /**
     * Uses the main menu when the current level is at or above the required level, and the report
     * variant below it; returning true always shows the menu.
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
