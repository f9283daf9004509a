package com.belvador.dashboard;

import listeners.RequestErrorListener;

import app.adapters.DialogClickListener;

import app.recharge.ConfirmDialogListener2;
import app.recharge.DialogActionListener;
import app.recharge.LogoutHandler;
import app.recharge.MenuActionReceiver;
import app.recharge.SoapRequest;

import app.recharge2.PaymentRequest;

import app.tasks.ConfigBuilder;

import app.wrapper.TaggedHolder;

import app.util.AppConfig;

import retry.RetryPolicy;

import crash.CrashHandler;

import registerReceiver.XmlBuilder;

import logging.ErrorLogger;

import app.support.PaymentCallback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.norvalia.AppController;
import com.norvalia.BasePage;

import database.PendingRequest;

import network.NetworkRequest;

import java.util.ArrayList;

public class BaseActivity extends BasePage {

    public String staticFeed;
    public static Boolean isActivityVisible = true;
    public static Boolean sessionActive = true;
    /** The operator code picked on the last recharge, bill or service screen (set by the operator
     * spinners and from the "oprCode" extra), sent with the payment request. */
    static public String savedPassword;
    static public String savedMobileNo;
    /** The session id sent as SESSIONID with the member debit request (empty unless set). */
    public static String sessionId = "";
    public static ArrayList<String> newsList;
    public static int selectedWalletIndex = 1;
    public static AlertDialog paymentDialog = null;
    public PendingRequest req;

    public static String selectedText = "";

    public final MenuActionReceiver tokenReceiver = new MenuActionReceiver(BaseActivity.this, 0);

    public final MenuActionReceiver drawerReceiver = new MenuActionReceiver(BaseActivity.this, 1);

    public String tag = getClass().getSimpleName();
    public String msgForTag;
    public StringBuilder messageBuilder;
    /** The news answer's STMSG and the last news text, kept while the answer is read. */
    public Object cachedResult;
    public String cachedMessage;
    /** The news line shown in the home screen's marquee. */
    public static String selectedWalletName;
    /** Set with sessionActive when the login screen opens. */
    public static Boolean foregroundActive = true;
    /** The operator code chosen in the DTH activation spinner. */
    public static String selectedOperatorCode;


    public static void logout(final Context context) {
        // Builds the LOGOUT request; mobile number and SMS password go through
        // XmlBuilder.appendField, but the login log id is trimmed and appended directly, so a null
        // loginLogId throws before any dialog is shown.
        StringBuilder sb = new StringBuilder("<MRREQ><REQTYPE>LOGOUT</REQTYPE><MOBILENO>");
        XmlBuilder.appendField(AppConfig.mobileNumber, "</MOBILENO><SMSPWD>", sb);
        XmlBuilder.appendField(AppConfig.smsPassword, "</SMSPWD><LOGINLOGID>", sb);
        String request = sb.append(AppConfig.loginLogId.trim()).append("</LOGINLOGID></MRREQ>").toString();

        // The progress dialog is shown before the request is queued; closing it is left to the
        // response and error listeners.
        BasePage.showProgressDialog(context);
        NetworkRequest strReq = new SoapRequest(new LogoutHandler(context, 0), new RequestErrorListener(context, false), request);
        // Logout waits up to 60000 ms (one minute) before the retry policy gives up.
        strReq.retryPolicy = new RetryPolicy(60000);
        AppController.getInstance().addToRequestQueue(strReq, "Logout");
    }

    /**
     * Shows a non-cancelable single-choice wallet picker, so the user must press OK or Cancel to
     * leave it.
     */
    public static void showWalletSelection(final Context context, CharSequence[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("Wallet Selection");
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new DialogActionListener(context, 0));
        builder.setNegativeButton("Cancel", new DialogClickListener(3));

        // selectedWalletIndex is 1-based while the list index is 0-based; the default of 1
        // preselects the first item, and 0 would give -1, meaning nothing is checked.
        builder.setSingleChoiceItems(items, selectedWalletIndex - 1, new DialogClickListener(4));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Clears the news buffers first, so a failed or offline call leaves them empty rather than
     * holding stale entries.
     */
    public final void fetchNewsList(final Context context) {

        messageBuilder = new StringBuilder();
        newsList = new ArrayList<>();
        try {
            if (BasePage.isNetworkAvailable(context)) {
                String requestType = "GNL";

                StringBuilder sb = new StringBuilder();
                sb.append("<MRREQ>");
                sb.append("<REQTYPE>").append(requestType).append("</REQTYPE>");
                // Both credentials are trimmed here, so a null mobile number or password throws
                // and is swallowed by the catch below.
                sb.append("<MOBILENO>").append(AppConfig.mobileNumber.trim()).append("</MOBILENO>");
                sb.append("<SMSPWD>").append(AppConfig.smsPassword.trim()).append("</SMSPWD>");
                sb.append("</MRREQ>");
                String xmlPayload = sb.toString();
                String action = "GetNewsList";

                String soapDoc = BasePage.buildSoapEnvelope(xmlPayload, action);

                ConfigBuilder builder = AppConfig.createRequest("https://www.paycentral.example/mRechargewsa/service.asmx");

                builder.localeTag = "application/soap+xml";
                builder.data = soapDoc.getBytes();
                builder.value = action;
                builder.flags = 3;

                // The cast means this method only works when the instance is a HomePage; from any
                // other subclass it throws ClassCastException, which the catch swallows.
                builder.build().execute(new TaggedHolder(25, (HomePage) this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the payment only when online; otherwise a short "not connected" toast is shown and
     * nothing is queued.
     */
    public final void submitPayment(final Context context, String payType, double amount, String bankName, String reference, String depositDate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        try {
            if (BasePage.isNetworkAvailable(context)) {
                PaymentRequest responseObj = new PaymentRequest(context, new PaymentCallback(builder, 24, context), payType, amount, 0, bankName, depositDate, true);
                responseObj.execute(reference);
            } else {
                Toast.makeText(context, getResources().getString(R.string.notconnect), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    /** The screens' name for submitPayment (DTH recharge). */
    public final void recharge(final Context context, String number, double amount, String code, String method, String operatorCode) {
        submitPayment(context, number, amount, code, method, operatorCode);
    }

    /** The screens' name for showPaymentOptions (DTH recharge). */
    public final void rechargeAlternate(final Context context, String number, double amount, String code, String method, String operatorCode) {
        showPaymentOptions(context, number, amount, code, method, operatorCode);
    }

    /** The screens' name for submitPayment (DTH customer-info screen). */
    public final void submitRecharge(final Context context, String number, double amount, String code, String method, String operatorCode) {
        submitPayment(context, number, amount, code, method, operatorCode);
    }

    /** The screens' name for showPaymentOptions (DTH customer-info screen). */
    public final void submitSecureRecharge(final Context context, String number, double amount, String code, String method, String operatorCode) {
        showPaymentOptions(context, number, amount, code, method, operatorCode);
    }

    public final void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left alone.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Stores the dialog in the static paymentDialog so the choice listener can dismiss it; opening
     * a second one overwrites the reference.
     */
    public final void showPaymentOptions(final Context context, String paymentType, double payAmount, String transactionRef, String bankName, String receiptNo) {
        // Payment options
        CharSequence[] items = {"Wallet Rs " + AppConfig.balance, "Online Payment"};

        // Create alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Select Payment Option");

        // Passing -1 starts with no option selected, so picking an option is what triggers the
        // listener.
        builder.setSingleChoiceItems(items, -1, new ConfirmDialogListener2(BaseActivity.this, context, paymentType, payAmount, transactionRef, bankName, receiptNo));


        paymentDialog = builder.create();

        paymentDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The crash handler is installed at most once per process; checking the current default
        // keeps later activities from wrapping it again.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (!(defaultHandler instanceof CrashHandler)) {
            // Install the app-wide crash handler if not already set
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(BaseActivity.this, 0));
        }
        // tokenReceiver is re-registered in onResume and unregistered in onPause, while
        // drawerReceiver is registered once here and is unregistered in onDestroy.
        BasePage.registerReceiver(this, tokenReceiver, "token_send");
        BasePage.registerReceiver(this, drawerReceiver, "drawer_menu");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is read but not used; every item falls through to the parent handler.
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause stops token broadcasts while the activity is not in
        // the foreground.
        BasePage.unregisterReceiver(this, tokenReceiver);
        super.onPause();
    }
    @Override
    public void onResume() {
        BasePage.registerReceiver(this, tokenReceiver, "token_send");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        BasePage.unregisterReceiver(this, drawerReceiver);
        super.onDestroy();
    }

    /** The bill history's pay action calls submitPayment under this name. */
    public final void initiatePayment(final Context context, String payType, double amount, String bankName, String reference, String depositDate) {
        submitPayment(context, payType, amount, bankName, reference, depositDate);
    }

    /** The bill history's pay action calls showPaymentOptions under this name. */
    public final void initiateSecondaryPayment(final Context context, String paymentType, double payAmount, String transactionRef, String bankName, String receiptNo) {
        showPaymentOptions(context, paymentType, payAmount, transactionRef, bankName, receiptNo);
    }

    /** The member list's filter calls searchMembers under this name. */
    public final ArrayList getFilteredList(Context context, String query) {
        return searchMembers(context, query);
    }
}
