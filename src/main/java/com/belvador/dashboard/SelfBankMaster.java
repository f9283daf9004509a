/*
 * Sets up the add-self-bank form. onCreate looks up the inputs and points several alias fields at
 * the same views. It then queues two SOAP requests built from AppConfig credentials: a GBL bank
 * list and a GSBL member self bank list. Both are answered through BankListResponse and
 * BankListErrorHandler with this activity, using tags 1 and 0. Bank picks in the search view go to
 * ItemClickListener mode 4, and the save button goes to ViewClickHandler mode 18. Back navigation
 * depends on the pagetype extra of the launching intent.
 */
package com.belvador.dashboard;

import app.adapters.OptionListAdapter;
import app.adapters.RecyclerListAdapter;

import retry.RetryPolicy;

import network.NetworkRequest;

import app.listener.ViewClickHandler;

import logging.ErrorLogger;

import app.recharge.BankListErrorHandler;
import app.recharge.BankListResponse;
import app.recharge.ItemClickListener;
import app.recharge.SoapRequest;

import registerReceiver.XmlBuilder;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import app.util.AppConfig;

import java.util.ArrayList;

public class SelfBankMaster extends BaseActivity {
    public AutoCompleteTextView bankSearchView;
    public EditText accountNameInput;
    public EditText accountNumberInput;
    public EditText branchInput;
    public EditText ifscInput;
    public EditText bankNameInput;
    public Button saveButton;
    public ArrayList selfBankItems;
    public String searchText;
    public ArrayList bankList;
    public RecyclerView bankRecyclerView;
    public static OptionListAdapter optionAdapter;
    public RecyclerListAdapter bankAdapter;
    public Long selectedBankId;
    /** The names BankListResponse, ItemClickListener and ResponseHandler use for this screen's
     * views (set in onCreate), its lists and adapters; instance is the bank suggestion adapter. */
    public static OptionListAdapter instance;
    public AutoCompleteTextView bankSpinner;
    public TextView bankTextView;
    public RecyclerView bankAccountList;
    public RecyclerListAdapter bankAccountAdapter;
    public ArrayList bankAccounts;
    public EditText accountInput, holderInput, mobileInput;
    public String selectedBank = "";
    /** ViewClickHandler's names for the account number, holder name and account type inputs. */
    public EditText accountNoInput, holderNameInput, accountTypeInput;

    public SelfBankMaster() {
        this.searchText = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selfbankmaster);
        ActionBar actionBar = getSupportActionBar();
        int clr = getColor(R.color.theme_main);
        actionBar.setBackgroundDrawable(new ColorDrawable(clr));
        String styledText = "<font color='#FFFFFF'>";
        String head = getResources().getString(R.string.addselfbank);
        String space = "</font>";
        XmlBuilder.styleTitle(styledText, head, space, actionBar);
        TextView statusTextView = findViewById(R.id.dynamicHeader);
        bankSearchView = findViewById(R.id.bankSearchView);
        accountNameInput = findViewById(R.id.accountNameInput);
        //Fill Self Bank List
        bankRecyclerView = findViewById(R.id.bankRecyclerView);
        EditText detailInput = findViewById(R.id.detailInput);
        // mobileInput is the detailInput view under another name.
        mobileInput = detailInput;
        accountNumberInput = findViewById(R.id.accountNumberInput);
        ifscInput = findViewById(R.id.ifscInput);
        bankNameInput = findViewById(R.id.bankNameInput);
        branchInput = findViewById(R.id.branchInput);
        saveButton = findViewById(R.id.saveButton);
        // Each alias below refers to the same widget as the field it copies, so text set or read
        // through either name is the same text. These lines must follow the findViewById calls, or
        // they would copy null.
        bankSpinner = bankSearchView;
        bankTextView = bankSearchView;
        bankAccountList = bankRecyclerView;
        accountInput = accountNumberInput;
        holderInput = accountNameInput;
        accountNoInput = accountNumberInput;
        holderNameInput = accountNameInput;
        accountTypeInput = bankNameInput;

        try {
            // The request body embeds AppConfig.mobileNumber and smsPassword as they are when
            // onCreate runs. TYPE 12 is added only to this bank list request.
            String str = "<MRREQ><REQTYPE>GBL</REQTYPE>" +
                    "<MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO>" +
                    "<SMSPWD>" + AppConfig.smsPassword + "</SMSPWD>" +
                    "<TYPE>12</TYPE>" +
                    "</MRREQ>";

            // This constructor takes a leading 11 and the error handler before the response
            // handler. The GSBL request below uses the other constructor, with the response
            // handler first and no leading number.
            NetworkRequest soapRequesst = new SoapRequest(11, new BankListErrorHandler(this, 1), new BankListResponse(this, 1), BasePage.buildSoapEnvelope(str, "GetBankList"));
            soapRequesst.retryPolicy = new RetryPolicy(60000);
            AppController.getInstance().addToRequestQueue(soapRequesst, "GetBankList");
        } catch (Exception e) {
            e.printStackTrace();

            ErrorLogger.logException(e);
        }
        // A separate try block means a failure building the bank list request does not stop the
        // self bank request. Only this catch also closes the progress dialog.
        try {
            String str = "<MRREQ><REQTYPE>GSBL</REQTYPE>" +
                    "<MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO>" +
                    "<SMSPWD>" + AppConfig.smsPassword + "</SMSPWD>" +
                    "</MRREQ>";

            NetworkRequest soapRequesst = new SoapRequest(new BankListResponse(this, 0), new BankListErrorHandler(this, 0), BasePage.buildSoapEnvelope(str, "GetMemberSelfBank"));
            soapRequesst.retryPolicy = new RetryPolicy(60000);
            // The queue tag starts with a lower-case g, unlike the SOAP method name
            // GetMemberSelfBank.
            AppController.getInstance().addToRequestQueue(soapRequesst, "getMemberSelfBank");
        } catch (Exception e) {
            e.printStackTrace();

            ErrorLogger.logException(e);
            BasePage.closeProgressDialog();
        }

        // ItemClickListener is the class ReportList uses with mode 3; here mode 4 receives picks
        // from the bank search view.
        bankSearchView.setOnItemClickListener(new ItemClickListener(4, this));

        saveButton.setOnClickListener(new ViewClickHandler(18, this));
    }

    @Override public void onBackPressed() {
        Intent i;

        // Expects a pagetype extra. The value aepssettlement returns to AEPSSettlement; any other
        // value goes to HomePage with backpage set to profile. Both targets clear the screens
        // above them.
        if (getIntent().getStringExtra("pagetype").equals("aepssettlement")) {
            i = new Intent(SelfBankMaster.this, AEPSSettlement.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        } else {
            i = new Intent(SelfBankMaster.this, HomePage.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("backpage", "profile");
        }

        // The target is started before finish, and the transition override follows startActivity
        // so the push-up animation applies to this switch.
        startActivity(i);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        finish();
    }
}
