/*
 * Sets up an enquiry screen whose back action opens the login screen. onCreate loads the server
 * configuration, binds the inputs, and gives both the status view and the search button to
 * EnquiryClickListener, which handles each click. Several public fields are aliases for the same
 * widgets, used by EnquiryClickListener and DialogClickHandler. statusView and mStatusButton are
 * static, so they hold the view of the most recently created screen.
 */
package com.belvador.dashboard;

import config.ServerConfig;

import app.recharge.EnquiryClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Enquiry extends AppCompatActivity{

    public Button searchButton;
    public EditText mobileInput, numberInput, referenceInput, nameInput, dateInput, remarkInput, codeInput;
    public String transactionId = "", mobileNumber = "", dateValue = "", bankName = "", amountValue = "", remarkValue = "", statusValue = "";
    public static TextView statusView;
    public static String pendingStatusText = "";
    /** The names EnquiryClickListener and DialogClickHandler use for the first input and the
     * status view (set in onCreate). */
    public EditText transactionIdInput, addressInput;
    public static TextView mStatusButton;

    // --- onCreate ---
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492995);

        // Load server config
        ServerConfig.setup(this);

        statusView = findViewById(R.id.txtRefStatus);
        mobileInput = findViewById(R.id.etMobileNo);
        numberInput = findViewById(R.id.etNum);
        dateInput = findViewById(R.id.etdate);
        nameInput = findViewById(R.id.txtAddress);
        referenceInput = findViewById(R.id.etTranId);
        remarkInput = findViewById(R.id.etRemark);
        codeInput = findViewById(R.id.txtDistrict);
        searchButton = findViewById(R.id.btnGo);
        // transactionIdInput and addressInput both alias the mobile number field, so all three
        // names read the same text.
        transactionIdInput = mobileInput;
        addressInput = mobileInput;
        mStatusButton = statusView;

        new BaseActivity();

        // status listener
        statusView.setOnClickListener(new EnquiryClickListener(this,0));

        // search button
        searchButton.setOnClickListener(new EnquiryClickListener(this,1));
    }

    // --- back pressed ---
    @Override
    public final void onBackPressed() {
        // Starts LoginActivity, then super.onBackPressed finishes this screen.
        Intent intent = new Intent(Enquiry.this, LoginActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }
}
