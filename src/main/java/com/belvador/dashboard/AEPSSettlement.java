/*
 * Sets up the AEPS settlement form: two balance fields filled from AppConfig.balance, account and
 * IFSC inputs, a verify radio button, a bank spinner and a submit button. onCreate binds the
 * views, copies them into the alias fields, and queues a GetBankList SOAP request built with
 * GetBalanceCallback and BankListCallback. Clicks, checks and spinner picks go to the app.recharge
 * listener classes, which get this activity as their target. Back always returns to HomePage.
 */
package com.belvador.dashboard;

import app.recharge.CheckChangeListener;
import app.recharge.SpinnerSelectionListener;
import app.recharge.AepsSettlementClickListener;
import app.recharge.GetBalanceCallback;
import app.recharge.SoapRequest;
import app.recharge.BankListCallback;

import retry.RetryPolicy;

import network.NetworkRequest;

import app.util.AppConfig;

import state.AmountState;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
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

import com.norvalia.AppController;
import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;
import com.belvador.Beans.BankGeSe;
import com.belvador.R;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AEPSSettlement extends BaseActivity
{

    public AlertDialog.Builder alert_box;

    public static final  int DEFAULT_FLAG = 0;

    public EditText edtusername,edtmobno,edtaccno,edtifsc;
    public RadioButton rdoverify;
    public TextView tvback;
    public Spinner spinBank;
    public Button btnsubmit;
    public LinearLayout linlaHeaderProgress;

    /**
     * Raw list, replaced by a fresh empty ArrayList in onCreate before the bank request is queued.
     */
    public ArrayList bankList;
    Map<String, List<String>>  subCategory = new HashMap<String, List<String>>();
    ArrayList<BankGeSe> bankge = new ArrayList<>();
    public int IFSCflag = DEFAULT_FLAG;
    /** The names the settlement listeners and callbacks use for this screen's views (set in
     * onCreate): the first two inputs show the available balance and take the settlement amount,
     * the radio button picks a settlement to the wallet (checked) or to a bank. */
    public static int selectedPosition;
    public EditText availableAmount, headerText, balanceText;
    public EditText settlementAmount, subHeaderText, walletBalanceText, amountInput;
    public EditText accountEdit, accountNumberInput, remarkEdit, remarksEdit;
    public RadioButton selfSwitch, walletOption, settlementTypeRadio;
    public Spinner bankSpinner;
    public LinearLayout bankLayout;
    public AlertDialog.Builder dialogBuilder;
    public int selectedBankId;

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aepssettlement);

        final ActionBar actionBar = getSupportActionBar();
        int colorCode = getColor(R.color.actionbar);
        actionBar.setBackgroundDrawable(new ColorDrawable(colorCode));
        String strtitle = "<font color='#FFFFFF'>"+ getResources().getString(R.string.aeps_settlement) + "</font>";
        actionBar.setTitle(Html.fromHtml(strtitle));

        tvback = findViewById(R.id.txtback);
        edtusername = findViewById(R.id.edtusername);
        edtmobno = findViewById(R.id.edtmobno);
        edtaccno = findViewById(R.id.edtaccno);
        edtifsc= findViewById(R.id.edtifsc);
        rdoverify = findViewById(R.id.rdoverify);
        spinBank = findViewById(R.id.spinBank);
        btnsubmit = findViewById(R.id.btnsubmit);
        linlaHeaderProgress = findViewById(R.id.linlaHeaderProgress);
        // Hidden at start; the same layout is also exposed as bankLayout below.
        linlaHeaderProgress.setVisibility(View.GONE);
        // Chained assignment makes every name on a line refer to one view, so a change through
        // availableAmount or balanceText acts on edtusername itself.
        availableAmount = headerText = balanceText = edtusername;
        settlementAmount = subHeaderText = walletBalanceText = amountInput = edtmobno;
        accountEdit = accountNumberInput = edtaccno;
        remarkEdit = remarksEdit = edtifsc;
        selfSwitch = walletOption = settlementTypeRadio = rdoverify;
        bankSpinner = spinBank;
        bankLayout = linlaHeaderProgress;

        String userinfo = AppConfig.balance;
        bankList = new ArrayList<>();

        // Shows the text after the first "|": "1200.00|350.00" gives "350.00"; with no "|",
        // indexOf returns -1, so the whole string is shown.
        edtusername.setText(userinfo.substring(userinfo.indexOf("|") +1));
        edtusername.setEnabled(false);

        // The amount field starts with the same value but, unlike the field above, stays editable.
        edtmobno.setText(userinfo.substring(userinfo.indexOf("|") +1));

        rdoverify.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        spinBank.setOnItemSelectedListener(new SpinnerSelectionListener(0,this));

        try {
            NetworkRequest jsObjRequest;
            // The progress dialog is opened and the request only queued; onCreate returns without
            // waiting for the reply.
            BasePage.showProgressDialog(AEPSSettlement.this);
            String request;
            // Request kind 11 from AppConfig.buildGblRequest is wrapped in a SOAP envelope for the
            // GetBankList method.
            request = BasePage.buildSoapRequest(AppConfig.buildGblRequest(11),"GetBankList");
            jsObjRequest = new SoapRequest(0, new GetBalanceCallback(this), new BankListCallback(this), request);
            jsObjRequest.retryPolicy = new RetryPolicy(60000);
            AppController.getInstance().addToRequestQueue(jsObjRequest, "BankList_Req");


        } catch (Exception e) {
            // Any failure while building or queuing is printed and logged; the click listeners
            // below are still attached.
            e.printStackTrace();
            ErrorLogger.logException(e);
        }



        tvback.setOnClickListener(new AepsSettlementClickListener(this, 0));
        btnsubmit.setOnClickListener(new AepsSettlementClickListener(this, 1));

    }


    @Override
    public void onBackPressed() {
        // Goes to HomePage with "backpage" set to "home", clearing activities above it, and
        // finishes instead of calling super.onBackPressed.
        Intent intent = new Intent(AEPSSettlement.this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage","home");
        startActivity(intent);
        this.overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
        AEPSSettlement.this.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu layout depends on comparing AmountState.currentLevel against sizeThreshold.
        if (AmountState.currentLevel >= AmountState.requiredLevel) {
            getMenuInflater().inflate(R.menu.menu_rpl_page, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Logout and refresh are checked separately, and true is returned for every item, so no
        // item falls through to the default handling.
        if (item.getItemId() == R.id.logout) {
            BaseActivity.logout(this);
        }
        if (item.getItemId() == R.id.refresh) {
            handleMenuAction(AEPSSettlement.this);
        }
        return true;
    }


}
