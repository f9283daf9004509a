/*
 * Sends a UPI payment request for an amount the user types. A wallet is chosen first, by a dialog
 * for wallet mode 2 and fixed at index 1 for everyone else. sendUpiRequest builds an XML request
 * from the account's mobile number, SMS password, the amount and the wallet index, wraps it in a
 * SOAP envelope named PU_UPIRequest, and posts it with the reply routed to ResponseHandler kind
 * 15. onWalletSelected sends only once an amount has been typed; otherwise the pay button, through
 * ViewClickHandler kind 15, starts the send.
 */
package com.belvador.dashboard;

import androidx.core.view.GravityCompat;
import app.listener.ViewClickHandler;

import app.interfaces.TopupHandler;

import app.recharge.ResponseHandler;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.norvalia.BasePage;
import androidx.appcompat.app.ActionBar;

import app.tasks.ConfigBuilder;

import crash.CrashHandler;

import app.util.AppConfig;

import registerReceiver.XmlBuilder;

public class PaytmUPI extends BaseActivity
        implements TopupHandler {


    public Button payButton;
    public EditText amountInput;

    public final String pendingRequest = "";

    public PaytmUPI() {
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise it opens HomePage with CLEAR_TOP, which
        // removes any activities stacked above an existing HomePage, and then ends this screen.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            Intent login = new Intent(PaytmUPI.this, HomePage.class);
            login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(login);
            finish();
        }
    }


    public void sendUpiRequest() {

        // The progress indicator goes up before the request is built, so it also covers the time
        // spent building it.
        BasePage.showProgress(PaytmUPI.this);
        // The request is assembled as text: each appendField call adds a value followed by the
        // tags that close it and open the next field.
        StringBuilder stringBuilder = new StringBuilder("<MRREQ><REQTYPE>PU</REQTYPE><MOBILENO>");
        XmlBuilder.appendField(AppConfig.mobileNumber, "</MOBILENO><SMSPWD>", stringBuilder);
        XmlBuilder.appendField(AppConfig.smsPassword, "</SMSPWD><AMT>", stringBuilder);
        // The amount text goes in exactly as typed. An amount of 100 with wallet 1 ends the
        // request with "<AMT>100</AMT><WT>1</WT></MRREQ>".
        stringBuilder.append(amountInput.getText().toString())
                .append("</AMT><WT>").append(BaseActivity.selectedWalletIndex)
                .append("</WT></MRREQ>");


        final String gAuthKey = stringBuilder.toString();

        // The same action name is used for the envelope here and for the request's value below.
        String appendSoapRequest = BasePage.buildSoapEnvelope(gAuthKey, "PU_UPIRequest");

        ConfigBuilder configBuilder = AppConfig.createRequest("https://www.rechargehub.example/mRechargewsa/Otherservice.asmx");
        // "application/soap+xml" is the SOAP 1.2 media type.
        configBuilder.localeTag = "application/soap+xml";
        // String.getBytes() encodes with the platform default charset.
        configBuilder.data = appendSoapRequest.getBytes();
        configBuilder.flags = 3;
        configBuilder.value = "PU_UPIRequest";

        configBuilder.build().execute(new ResponseHandler(15, PaytmUPI.this));
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onWalletSelected(int mGType) {
        // An error callback sends the request again. The wallet chosen on opening, before an
        // amount is typed, only waits for the pay button. Any exception thrown while sending is
        // only printed.
        try {
            if (amountInput.getText().length() > 0) {
                sendUpiRequest();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_UPI);

        ActionBar supportActionBar = this.getSupportActionBar();
        supportActionBar.setBackgroundDrawable(new ColorDrawable(getColor(R.color.fab_bk_color)));
        // The title is shown in white by wrapping it in an HTML font tag.
        XmlBuilder.setHtmlTitle("<font color='#FFFFFF'>", getResources().getString(R.string.nav_item_paytmupi), "</font>", supportActionBar);

        payButton = findViewById(R.id.btnPay);
        amountInput = findViewById(R.id.enteramount);


        if (pendingRequest != null) {
            try {
                // users of type 2 choose the wallet first
                if (AppConfig.walletMode == 2) {
                    // Only the two wallet labels are offered here.
                    BaseActivity.showWalletSelection(PaytmUPI.this, new CharSequence[]{"Reguler Wallet", "DMR WAllet"});
                } else {
                    // All other users get wallet index 1 without being asked.
                    BaseActivity.selectedWalletIndex = 1;
                    onWalletSelected(1);
                }
            } catch (Exception e) {
                // An exception while choosing the wallet only installs CrashHandler as the default
                // handler for uncaught exceptions; nothing is shown to the user.
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(PaytmUPI.this));
            }
        }

        payButton.setOnClickListener(new ViewClickHandler(15, PaytmUPI.this));
    }

}
