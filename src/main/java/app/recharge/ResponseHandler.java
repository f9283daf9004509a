/*
 * Routes network, location, token and delayed-task callbacks from many screens through one class:
 * the int given at construction picks a switch branch in each callback, and the stored target is
 * cast to the screen or listener that branch expects. Most string responses are cut to the text
 * between the first '{' and the last '}', parsed, and read from an MRRESP object where STCODE 0
 * means success and STMSG holds a message, one object or an array. Results flow back through
 * fields on the target, static fields on AppConfig, BaseActivity and G1_2, and new activities. run
 * and onMessage read AppConfig.statusCode, so it must be set before they run.
 */
package app.recharge;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.google.android.gms.internal.measurement.G1_2;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.DTHOperatorCheck;
import com.belvador.dashboard.DTHRefresh;
import com.belvador.dashboard.DiscountMatrix;
import com.belvador.dashboard.ForgetPwd;
import com.belvador.dashboard.HomePage;
import com.belvador.dashboard.IcIcIUPI;
import com.belvador.dashboard.LoginActivity;
import com.belvador.dashboard.MemberDiscLedgerReport;
import com.belvador.dashboard.MemberDiscLedgerReportInput;
import com.belvador.dashboard.MemberRegistration;
import com.belvador.dashboard.MyLedger;
import com.belvador.dashboard.MyLedgerReport;
import com.belvador.dashboard.New_KYCUpload;
import com.belvador.dashboard.NewsTickerActivity;
import com.belvador.dashboard.OSerReport;
import com.belvador.dashboard.OSerRptInput;
import com.belvador.dashboard.PaytmUPI;
import com.belvador.dashboard.Postpaid;
import com.belvador.dashboard.SelfBankMaster;
import com.belvador.dashboard.TopupList;
import com.belvador.dashboard.TopupListReport;
import com.belvador.dashboard.TopupTransfer;
import com.belvador.dashboard.TransactionReport;
import com.belvador.dashboard.TransactionReportInput;
import com.belvador.dashboard.memberdebit;
import com.nornenix.MainActivity;
import com.nornenix.NPAEPSReport;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.NPAepsrptlist;
import com.nornenix.NPHomePage_test;
import com.nornenix.NPIPCreditCardActivity;
import com.nornenix.NPOtherSerreport;
import com.nornenix.NPOtherUtilitytransactionReport;

import app.actions.DialogAction;
import app.adapters.ModeSpinnerAdapter;
import app.adapters.MultiTypeAdapter;
import app.adapters.ActionClickListener2;
import app.dialog.AlertDialogBuilder;
import app.callbacks.DelayedTask;
import app.callbacks.DialogClickListener;
import app.callbacks3.ReceiptAdapter;
import app.callbacks3.AuthenticationAction;
import app.util.AppConfig;
import app.database.DatabaseHelper;
import database.PendingRequest;
import app.dialog.MaterialDialogBuilder;
import errors.NetworkError;
import app.handlers.ClickAction;
import app.json.JsonCallback;
import app.model.ComplaintRecord;
import app.listener.ViewClickHandler;
import app.location.LocationUpdateListener;
import logging.ErrorLogger;
import app.models.AepsTransaction;
import app.model.MenuItem3;
import app.model.TransactionRecord;
import app.network.BankListCallback;
import app.network.ErrorCallback;
import app.network.ErrorOnlyCallback;
import app.network.ResponseCallback;
import app.network.ResultStringCallback;
import listeners.JsonResponseListener;
import app.services.ResponseListener;
import app.tasks.TaskCompleteListener;
import app.tasks.TaskResult;
import registerReceiver.XmlBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared callback implementation; the behaviour is chosen by the type passed to the constructor.
public final class ResponseHandler implements ResponseListener, JsonCallback, BankListCallback, TaskCompleteListener, LocationUpdateListener, ResultStringCallback, ResponseCallback, ErrorCallback, ErrorOnlyCallback, JsonResponseListener {

    /**
     * Object every callback acts on. Each branch casts it to a different type, so pairing a type
     * value with the wrong kind of target fails with a ClassCastException only when that callback
     * fires, not at construction.
     */
    public final Object target;
    /**
     * Branch selector read by each switching callback. A value with no case in a given method
     * falls to that method's default branch, which casts target to yet another type;
     * onResult(ArrayList), onLocationChanged and onTokenTask ignore it.
     */
    public final int type;

    /**
     * Stores the selector and target without checks; all type checking happens later, through the
     * casts inside the callbacks.
     */
    public ResponseHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Ignores type and always treats target as a TransactionReportInput: the received list
     * reference becomes its services field and the service spinner is rebuilt from that same
     * field.
     */
    @Override
    public void onResult(ArrayList transactionlist) {
        TransactionReportInput transactionReportInput = (TransactionReportInput) this.target;
        transactionReportInput.services = transactionlist;
        transactionReportInput.serviceSpinner.setAdapter(new ModeSpinnerAdapter(transactionReportInput, transactionReportInput.services));
    }

    /**
     * Handles already-parsed JSON whose top level carries STCODE and STMSG directly, with no
     * MRRESP wrapper. Type 24 reports a complaint, 25 builds AEPS rows, 27 loads menu rights and
     * 28 finishes a card payment; every other type is handled as a utility transaction report.
     * Case 28 has no try block, so its JSONException leaves this method.
     */
    @Override
    public void onResponse(JSONObject result) throws JSONException {
        switch (this.type) {
            case 24:
                try {
                    // The cast sits inside a try that only catches JSONException, so a target of
                    // the wrong type escapes this method as a ClassCastException.
                    ReceiptAdapter receiptAdapter = (ReceiptAdapter) this.target;
                    if (result.getInt("STCODE") == 0) {
                        String mSTMSG = "";
                        String strCMPID = "";
                        String mCASS = "";
                        // STMSG may be an array or a single object; any other value type leaves
                        // all three strings empty, so the message still shows but with blank
                        // fields.
                        Object obj = result.get("STMSG");
                        if (obj instanceof JSONArray) {
                            JSONArray arr = result.getJSONArray("STMSG");
                            // Each pass overwrites the three strings, so with several entries only
                            // the last one reaches the message; for example, entries with CMPID 7
                            // and then 9 show 9.
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject detail = arr.getJSONObject(i);
                                mSTMSG = detail.getString("MSG");
                                strCMPID = detail.getString("CMPID");
                                mCASS = detail.getString("CASS");
                            }
                        } else if (obj instanceof JSONObject) {
                            JSONObject detail2 = result.getJSONObject("STMSG");
                            mSTMSG = detail2.getString("MSG");
                            strCMPID = detail2.getString("CMPID");
                            mCASS = detail2.getString("CASS");
                        }
                        Context context = receiptAdapter.context;
                        // Builds a three-line text; for example MSG "Registered", CMPID 42 and
                        // CASS "Desk" give "Registered\nComplaint Id : 42\nComplaint Assigned :
                        // Desk".
                        String message2 = mSTMSG + "\nComplaint Id : " + strCMPID + "\nComplaint Assigned : " + mCASS;
                        MainActivity.showMessage(context, 2131231588, message2);
                        // Only the success path clears toDateInput and dismisses the adapter's
                        // progress dialog; the failure branch below touches neither.
                        TextView textView = receiptAdapter.toDateInput;
                        textView.setText("");
                        Dialog dialog = receiptAdapter.progressDialog;
                        dialog.dismiss();
                    } else {
                        // Non-zero STCODE shows STMSG read as a string, with a different first
                        // number passed to showMessage than on success.
                        Context context2 = receiptAdapter.context;
                        String string = result.getString("STMSG");
                        MainActivity.showMessage(context2, 2131231581, string);
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 25:
                try {
                    NPAEPSReport nPAEPSReport = (NPAEPSReport) this.target;
                    // Any non-zero STCODE shows STMSG and returns before the list is touched,
                    // leaving the current screen in place.
                    if (result.getInt("STCODE") != 0) {
                        MainActivity.showMessage(nPAEPSReport, 2131231581, result.getString("STMSG"));
                        return;
                    }
                    Object obj2 = result.get("STMSG");
                    // Rows are appended to the report's existing statusItems list rather than a
                    // new one, so rows from an earlier call stay in it if this handler runs twice.
                    ArrayList statusItems = nPAEPSReport.statusItems;
                    // Anything other than an array goes to getJSONObject, which throws when STMSG
                    // is a plain string; that lands in the catch below with no message to the
                    // user.
                    if (obj2 instanceof JSONArray) {
                        JSONArray jSONArray = result.getJSONArray("STMSG");
                        for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i2);
                            AepsTransaction aepsTransaction = new AepsTransaction();
                            // Twelve keys are read with getString; a missing key throws mid-loop,
                            // and rows already added before that point remain in statusItems.
                            aepsTransaction.transactionId = jSONObject.getString("TRNID");
                            aepsTransaction.transactionDate = jSONObject.getString("TRNDATE");
                            aepsTransaction.transactionType = jSONObject.getString("TRNTYP");
                            aepsTransaction.uidVid = jSONObject.getString("UIDVID");
                            aepsTransaction.customerMobile = jSONObject.getString("CMOBNO");
                            aepsTransaction.bankName = jSONObject.getString("BKNM");
                            aepsTransaction.amount = jSONObject.getString("AMT");
                            aepsTransaction.bankRefNo = jSONObject.getString("BRNO");
                            aepsTransaction.status = jSONObject.getString("STATUS");
                            aepsTransaction.firmName = jSONObject.getString("FRNM");
                            aepsTransaction.ccf = jSONObject.getString("CCF");
                            aepsTransaction.abl = jSONObject.getString("ABL");
                            statusItems.add(aepsTransaction);
                        }
                    } else {
                        JSONObject jSONObject2 = result.getJSONObject("STMSG");
                        AepsTransaction aepsTransaction2 = new AepsTransaction();
                        aepsTransaction2.transactionId = jSONObject2.getString("TRNID");
                        aepsTransaction2.transactionDate = jSONObject2.getString("TRNDATE");
                        aepsTransaction2.transactionType = jSONObject2.getString("TRNTYP");
                        aepsTransaction2.uidVid = jSONObject2.getString("UIDVID");
                        aepsTransaction2.customerMobile = jSONObject2.getString("CMOBNO");
                        aepsTransaction2.bankName = jSONObject2.getString("BKNM");
                        aepsTransaction2.amount = jSONObject2.getString("AMT");
                        aepsTransaction2.bankRefNo = jSONObject2.getString("BRNO");
                        aepsTransaction2.status = jSONObject2.getString("STATUS");
                        aepsTransaction2.firmName = jSONObject2.getString("FRNM");
                        aepsTransaction2.ccf = jSONObject2.getString("CCF");
                        aepsTransaction2.abl = jSONObject2.getString("ABL");
                        statusItems.add(aepsTransaction2);
                    }
                    // Guards navigation: an empty array adds nothing, so the screen stays where it
                    // is without any message.
                    if (statusItems.size() <= 0) {
                        return;
                    }
                    // The rows travel to the next screen through the static G1_2.aepsReports
                    // field, not through the intent, which only carries page_type "aeps".
                    G1_2.aepsReports = statusItems;
                    Intent intent2 = new Intent(nPAEPSReport, NPAepsrptlist.class);
                    intent2.putExtra("page_type", "aeps");
                    nPAEPSReport.startActivity(intent2);
                    nPAEPSReport.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    // Finishing the input screen removes it from the back stack, so back from the
                    // list skips it.
                    nPAEPSReport.finish();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                try {
                    // Every type other than 24, 25, 27 and 28 ends here, so such a handler's
                    // target must be an NPOtherUtilitytransactionReport.
                    NPOtherUtilitytransactionReport nPOtherUtilitytransactionReport = (NPOtherUtilitytransactionReport) this.target;
                    if (result.getInt("STCODE") != 0) {
                        MainActivity.showMessage(nPOtherUtilitytransactionReport, 2131231581, result.getString("STMSG"));
                        return;
                    }
                    Object obj3 = result.get("STMSG");
                    // As with the AEPS rows, records are appended to the screen's existing
                    // selectedItems list.
                    ArrayList selectedItems = nPOtherUtilitytransactionReport.selectedItems;
                    if (obj3 instanceof JSONArray) {
                        JSONArray jSONArray2 = result.getJSONArray("STMSG");
                        for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                            JSONObject jSONObject3 = jSONArray2.getJSONObject(i3);
                            TransactionRecord transactionRecord = new TransactionRecord();
                            // Eleven keys per record are read with getString; any missing key
                            // throws into the catch and stops the remaining records.
                            transactionRecord.transactionNo = jSONObject3.getString("TRNNO");
                            transactionRecord.transactionDate = jSONObject3.getString("TRNDATE");
                            transactionRecord.serviceId = jSONObject3.getString("SERID");
                            transactionRecord.providerId = jSONObject3.getString("PROID");
                            transactionRecord.serviceName = jSONObject3.getString("SERNAME");
                            transactionRecord.serviceType = jSONObject3.getString("SERTYPE");
                            transactionRecord.customerNo = jSONObject3.getString("CUSTNO");
                            transactionRecord.amount = jSONObject3.getString("AMT");
                            transactionRecord.operatorId = jSONObject3.getString("OPRID");
                            transactionRecord.statusDescription = jSONObject3.getString("STTDSC");
                            transactionRecord.statusMessage = jSONObject3.getString("STTMSG");
                            selectedItems.add(transactionRecord);
                        }
                    } else {
                        JSONObject jSONObject4 = result.getJSONObject("STMSG");
                        TransactionRecord transactionRecord2 = new TransactionRecord();
                        transactionRecord2.transactionNo = jSONObject4.getString("TRNNO");
                        transactionRecord2.transactionDate = jSONObject4.getString("TRNDATE");
                        transactionRecord2.serviceId = jSONObject4.getString("SERID");
                        transactionRecord2.providerId = jSONObject4.getString("PROID");
                        transactionRecord2.serviceName = jSONObject4.getString("SERNAME");
                        transactionRecord2.serviceType = jSONObject4.getString("SERTYPE");
                        transactionRecord2.customerNo = jSONObject4.getString("CUSTNO");
                        transactionRecord2.amount = jSONObject4.getString("AMT");
                        transactionRecord2.operatorId = jSONObject4.getString("OPRID");
                        transactionRecord2.statusDescription = jSONObject4.getString("STTDSC");
                        transactionRecord2.statusMessage = jSONObject4.getString("STTMSG");
                        selectedItems.add(transactionRecord2);
                    }
                    // An empty array leaves selectedItems unchanged; if the list was empty before,
                    // nothing happens and no message shows.
                    if (selectedItems.size() <= 0) {
                        return;
                    }
                    // Records reach NPOtherSerreport through the static G1_2.utilityTransactions
                    // field; the intent only passes the screen's noFilter value as page_type.
                    G1_2.utilityTransactions = selectedItems;
                    Intent intent3 = new Intent(nPOtherUtilitytransactionReport, NPOtherSerreport.class);
                    intent3.putExtra("page_type", nPOtherUtilitytransactionReport.noFilter);
                    nPOtherUtilitytransactionReport.startActivity(intent3);
                    nPOtherUtilitytransactionReport.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    nPOtherUtilitytransactionReport.finish();
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            // Reached only for type 27; the default branch above always returns, so control never
            // falls through into this label.
            case 27:
                NPHomePage_test nPHomePage_test = (NPHomePage_test) this.target;
                try {
                    if (result.getInt("STCODE") != 0) {
                        MainActivity.showMessage(nPHomePage_test, 2131231581, result.getString("STMSG"));
                        return;
                    }
                    // MRIGHTS is a comma-separated list; the -1 limit keeps trailing empty
                    // entries, so "A,B," yields three items with the last one empty.
                    String mRIGHTS = result.getString("MRIGHTS");
                    String[] rights = mRIGHTS.split(",", -1);
                    nPHomePage_test.networkClient = new MenuItem3();
                    // The rights array is stored statically before refreshMenu runs, and the menu
                    // is rebuilt from a fresh MenuItem3 and an empty item list.
                    G1_2.serviceCodes = rights;
                    nPHomePage_test.menuEntries = new ArrayList<>();
                    nPHomePage_test.refreshMenu();
                    // singleService is cleared only after refreshMenu returns; if it throws, the
                    // catch shows a fixed message and the flag keeps its previous value.
                    G1_2.singleService = false;
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    MainActivity.showMessage(nPHomePage_test, 2131231581, "Something goes wrong");
                    return;
                }
            case 28:
                // Read before the cast and outside any try, so a missing or non-numeric STCODE
                // throws JSONException to whoever called onResponse.
                int statusCode = result.getInt("STCODE");
                NPIPCreditCardActivity creditCardActivity = (NPIPCreditCardActivity) this.target;
                if (statusCode == 0) {
                    // Both outcomes dismiss the progress first; only success clears the card
                    // number, CVV, name and expiry fields, so a failed attempt keeps the entered
                    // data for retry.
                    creditCardActivity.dismissProgress();
                    MainActivity.showMessage(creditCardActivity, 2131231588, result.getString("STMSG"));
                    creditCardActivity.getCardNumberField().setText("");
                    TextView textView2 = creditCardActivity.cvvField;
                    textView2.setText("");
                    TextView textView3 = creditCardActivity.nameField;
                    textView3.setText("");
                    TextView textView4 = creditCardActivity.expiryField;
                    textView4.setText("");
                    return;
                }
                creditCardActivity.dismissProgress();
                MainActivity.showMessage(creditCardActivity, 2131231581, result.getString("STMSG"));
                return;
        }
    }

    /**
     * Receives a string after a request whose outcome is already held in AppConfig.statusCode and
     * statusMessage; the success tests read that shared state rather than mes. Type 5 uses mes as
     * the wallet name, 19 defers to the UI thread, and 22 and the default show a result dialog and
     * reset selectedWalletIndex.
     */
    @Override
    public void onMessage(String mes) {
        switch (this.type) {
            case 5: {
                // The progress dialog closes before either outcome is shown.
                BasePage.closeProgressDialog();
                boolean success = AppConfig.statusCode.equals("0");
                ViewClickHandler handler = (ViewClickHandler) this.target;
                if (success) {
                    // mes is kept as the selected wallet name only on success, before the news
                    // ticker screen opens.
                    BaseActivity.selectedWalletName = mes;
                    Intent i = new Intent((HomePage) handler.target, NewsTickerActivity.class);
                    HomePage homePage = (HomePage) handler.target;
                    // HomePage is finished right after starting NewsTickerActivity, so back does
                    // not return to it.
                    homePage.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    homePage.startActivity(i);
                    homePage.finish();
                } else {
                    try {
                        // Both catch clauses only print the stack trace, so a failing alert leaves
                        // no visible message.
                        BasePage.showAlert((HomePage) handler.target, 2131230943, AppConfig.statusMessage);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            }
            // Reaches the TopupTransfer activity through two owner/target hops and posts a type 9
            // DelayedTask holding this handler to its UI thread; mes is not used in this branch.
            case 19:
                ((TopupTransfer) ((TopupConfirmListener) this.target).owner.target).runOnUiThread(new DelayedTask(9, this));
                return;
            case 22: {
                boolean success = AppConfig.statusCode.equals("0");
                VoucherEntryClickListener listener = (VoucherEntryClickListener) this.target;
                if (success) {
                    // Success shows a dialog with the statusMessage text whose OK button is a type
                    // 22 DialogClickHandler holding this handler, so later handling can reach the
                    // same target.
                    AlertDialog.Builder builder = new AlertDialog.Builder(listener.owner);
                    builder.setTitle(2131886153);
                    builder.setMessage(AppConfig.statusMessage);
                    builder.setPositiveButton("OK", new DialogClickHandler(22, this));
                    builder.show();
                } else {
                    BasePage.showAlert(listener.owner, 2131230943, AppConfig.statusMessage);
                }
                // Set to 1 after both outcomes, but only when no exception was thrown above.
                BaseActivity.selectedWalletIndex = 1;
                return;
            }
            default: {
                boolean success = AppConfig.statusCode.equals("0");
                // The target chain is DialogClickListener, then its ViewClickHandler target, then
                // a memberdebit screen; each hop is a cast that throws on any other type.
                DialogClickListener listener = (DialogClickListener) this.target;
                if (success) {
                    ((memberdebit) ((ViewClickHandler) listener.target).target).errorDialogBuilder.setTitle(2131886153);
                    ((memberdebit) ((ViewClickHandler) listener.target).target).errorDialogBuilder.setMessage(AppConfig.statusMessage);
                    ((memberdebit) ((ViewClickHandler) listener.target).target).errorDialogBuilder.setPositiveButton("OK", new DialogClickHandler(23, this));
                    // prepareAlert is called between setting title, message and button and making
                    // the dialog non-cancelable and showing it; the OK button is a type 23
                    // DialogClickHandler.
                    BasePage.prepareAlert((memberdebit) ((ViewClickHandler) listener.target).target);
                    ((memberdebit) ((ViewClickHandler) listener.target).target).errorDialogBuilder.setCancelable(false);
                    ((memberdebit) ((ViewClickHandler) listener.target).target).errorDialogBuilder.show();
                } else {
                    BasePage.showAlert((memberdebit) ((ViewClickHandler) listener.target).target, 2131230943, AppConfig.statusMessage);
                }
                BaseActivity.selectedWalletIndex = 1;
                return;
            }
        }
    }

    /**
     * Reports a failed request. Most branches close the progress dialog and show an alert, and
     * several first log the status code, body and detail; with a status code of 0 only the detail
     * is logged.
     */
    @Override
    public void onError(NetworkError error) {
        Object obj = this.target;
        switch (this.type) {
            case 0: {
                DTHOperatorCheck check = (DTHOperatorCheck) obj;
                // For example status 500 with body "x" builds "500-x-", which is passed with the
                // detail to W_2.s under the screen's TAG.
                if (error.statusCode != 0) {
                    StringBuilder builder = new StringBuilder().append(error.statusCode).append("-").append(error.body).append("-");
                    androidx.fragment.app.W_2.s(error.detail, check.TAG, builder);
                } else {
                    Log.d(check.TAG, error.detail);
                }

                BasePage.closeProgressDialog();
                BasePage.showAlert(check, 2131230943, check.getResources().getString(2131886317));
                return;
            }
            // Type 1 closes the progress dialog and shows nothing else.
            case 1:
                BasePage.closeProgressDialog();
                return;
            case 6: {
                BasePage.closeProgressDialog();
                IcIcIUPI upiActivity = (IcIcIUPI) obj;
                // The checks run in order and the first match wins: no network, then a detail
                // containing TimeoutException, then status 404, then a detail containing
                // ServerError, else the error's own message. So a timeout while offline reports
                // the offline text, and every message starts with "GetQRCode" and ends with the
                // same resource string.
                if (!BasePage.isNetworkAvailable(upiActivity)) {
                    BasePage.showAlert(upiActivity, 2131230943, "GetQRCode  " + upiActivity.getResources().getString(2131886214) + " " + upiActivity.getResources().getString(2131886831));
                } else if (error.detail.contains("TimeoutException")) {
                    BasePage.showAlert(upiActivity, 2131230943, "GetQRCode  " + upiActivity.getResources().getString(2131886818) + " " + upiActivity.getResources().getString(2131886831));
                } else if (error.statusCode == 404) {
                    BasePage.showAlert(upiActivity, 2131230943, "GetQRCode  " + upiActivity.getResources().getString(2131886317) + " " + upiActivity.getResources().getString(2131886831));
                } else if (error.detail.contains("ServerError")) {
                    BasePage.showAlert(upiActivity, 2131230943, "GetQRCode  " + upiActivity.getResources().getString(2131886787) + " " + upiActivity.getResources().getString(2131886831));
                } else {
                    BasePage.showAlert(upiActivity, 2131230943, "GetQRCode  " + error.getMessage() + " " + upiActivity.getResources().getString(2131886831));
                }
                return;
            }
            case 13: {
                BasePage.closeProgressDialog();
                // Both branches start the same prefix; status code and body are logged only when
                // the status code is non-zero, and the detail is always passed on to W_2.s.
                StringBuilder builder;
                if (error.statusCode != 0) {
                    Log.d("DevUser", "onError errorCode : " + error.statusCode);
                    Log.d("DevUser", "onError errorBody : " + error.body);
                    builder = new StringBuilder("onError errorDetail : ");
                } else {
                    builder = new StringBuilder("onError errorDetail : ");
                }
                androidx.fragment.app.W_2.s(error.detail, "DevUser", builder);
                New_KYCUpload kycUpload = (New_KYCUpload) obj;
                BasePage.showAlert(kycUpload, 2131230943, kycUpload.getResources().getString(2131886317));
                return;
            }
            case 15: {
                // Closes the progress dialog and shows a fixed resource text; the error contents
                // are neither logged nor shown.
                PaytmUPI paytmUPI = (PaytmUPI) obj;
                BasePage.closeProgressDialog();
                BasePage.showAlert(paytmUPI, 2131230943, paytmUPI.getResources().getString(2131886152));
                return;
            }
            case 16: {
                Postpaid postpaid = (Postpaid) obj;
                // Logs under the postpaid screen's serviceCode as the tag, in the same
                // code-body-detail format as type 0.
                if (error.statusCode != 0) {
                    StringBuilder builder = new StringBuilder().append(error.statusCode).append("-").append(error.body).append("-");
                    androidx.fragment.app.W_2.s(error.detail, postpaid.serviceCode, builder);
                } else {
                    Log.d(postpaid.serviceCode, error.detail);
                }

                BasePage.closeProgressDialog();
                BasePage.showAlert(postpaid, 2131230943, postpaid.getResources().getString(2131886317));
                return;
            }
            case 17: {
                // Logs under a fixed tag, then unwraps the ViewClickHandler target to reach the
                // SelfBankMaster screen for the alert.
                if (error.statusCode != 0) {
                    StringBuilder builder = new StringBuilder().append(error.statusCode).append("-").append(error.body).append("-");
                    androidx.fragment.app.W_2.s(error.detail, "PayUMoneySDK Sample", builder);
                } else {
                    Log.d("PayUMoneySDK Sample", error.detail);
                }

                BasePage.closeProgressDialog();
                SelfBankMaster selfBankMaster = (SelfBankMaster) ((ViewClickHandler) obj).target;
                BasePage.showAlert(selfBankMaster, 2131230943, selfBankMaster.getResources().getString(2131886317));
                return;
            }
            default: {
                // Every other type is treated as an NPAepsFAAuthentication; it uses the screen's
                // own dismissProgress rather than BasePage.closeProgressDialog.
                NPAepsFAAuthentication nPAepsFAAuthentication = (NPAepsFAAuthentication) obj;
                nPAepsFAAuthentication.dismissProgress();
                // The detail is appended with no separator, so a detail of "timeout" shows
                // "Anerrortimeout".
                MainActivity.showMessage(nPAepsFAAuthentication, 2131231581, "Anerror" + error.detail);
                return;
            }
        }
    }

    /**
     * Ignores type. Latitude, longitude and accuracy become strings by concatenation with an empty
     * string and are stored in AppConfig before the LoginActivity's permission helper is told the
     * location is ready, so code reacting to that call sees the new values.
     */
    @Override
    public void onLocationChanged(Location location) {
        AppConfig.latitude = "" + location.getLatitude();
        AppConfig.longitude = "" + location.getLongitude();
        AppConfig.accuracy = "" + location.getAccuracy();
        ((LoginActivity) this.target).permissionHelper.onLocationReady();
    }

    /**
     * Ignores type; target is a ResponseRouter whose own target is the LoginActivity. A failed
     * task only logs a warning. On success the token is saved first, and auto-login runs only when
     * a user name is already stored, so a first-time user stays on the login screen.
     */
    @Override
    public void onTokenTask(TaskResult task) {
        if (!task.isSuccessful()) {
            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
            return;
        }
        // The task's result is cast to String; any other result type throws ClassCastException
        // here.
        String fcmToken = (String) task.getResult();
        ResponseRouter router = (ResponseRouter) this.target;
        ((LoginActivity) router.target).locationHelper.saveToken(fcmToken);
        LoginActivity loginActivity = (LoginActivity) router.target;
        PendingRequest preferenceHelper = loginActivity.locationHelper;
        // The empty default means a missing key counts as no stored user, which skips auto-login.
        if (!preferenceHelper.preferences.getString(PendingRequest.KEY_USER_NAME, "").isEmpty()) {
            try {
                // autoLogin runs on a new BasePage with both flags false; any exception is logged,
                // reported through ErrorLogger and shown as an alert instead of escaping.
                new BasePage().autoLogin(loginActivity, loginActivity.locationHelper, false, false);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(e);
                BasePage.showAlert(loginActivity, 2131230943, loginActivity.getResources().getString(2131886317));
            }
        }
    }

    /**
     * Handles raw string responses that may carry text around the JSON. Each branch saves the raw
     * response with XmlBuilder.saveResponse, cuts from the first '{' to the last '}', reads
     * MRRESP, stores STCODE (and in most branches STMSG) in AppConfig and updates its screen. Type
     * 2 is the discount matrix, 3 an enquiry, 4 password reset, 9 OTP login and 11 registration;
     * any other type treats target as MyLedger.
     */
    @Override
    public void onStringResponse(String response) {
        String resp;
        switch (this.type) {
            case 2: {
                DiscountMatrix discountMatrix = (DiscountMatrix) this.target;
                XmlBuilder.saveResponse("DiscountMatrix", response, "DiscountMatrix_Req");
                try {
                    // For "x{...}y" this keeps "{...}". With no '{' or '}', indexOf gives -1,
                    // substring throws StringIndexOutOfBoundsException and the generic Exception
                    // catch below handles it.
                    resp = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                    JSONObject jsonObject = new JSONObject(resp);
                    Log.d("jsonObject", "" + jsonObject);
                    JSONObject jRecord = jsonObject.getJSONObject("MRRESP");
                    // Only the code is stored up front; statusMessage is written only on failure
                    // or when STMSG is neither an array nor an object.
                    AppConfig.statusCode = jRecord.getString("STCODE");
                    if (AppConfig.statusCode.equals("0")) {
                        ArrayList itemlist = new ArrayList();
                        Object object = jRecord.get("STMSG");
                        if (object instanceof JSONArray) {
                            JSONArray jsonArray = jRecord.getJSONArray("STMSG");
                            // Each array entry becomes a DetailsHolder whose first, second and
                            // third values come from SN, DP and DT.
                            for (int j = 0; j < jsonArray.length(); ++j) {
                                JSONObject item = jsonArray.getJSONObject(j);
                                DetailsHolder detailsHolder = new DetailsHolder();
                                detailsHolder.firstValue = item.getString("SN");
                                detailsHolder.secondValue = item.getString("DP");
                                detailsHolder.thirdValue = item.getString("DT");
                                itemlist.add(detailsHolder);
                            }
                        } else if (object instanceof JSONObject) {
                            JSONObject detailsObject = jRecord.getJSONObject("STMSG");
                            DetailsHolder detailsHolder = new DetailsHolder();
                            detailsHolder.firstValue = detailsObject.getString("SN");
                            detailsHolder.secondValue = detailsObject.getString("DP");
                            detailsHolder.thirdValue = detailsObject.getString("DT");
                            itemlist.add(detailsHolder);
                        } else {
                            // A plain-string STMSG is kept as the status message and leaves the
                            // list empty, which triggers the "No Discount Found" alert below.
                            AppConfig.statusMessage = jRecord.getString("STMSG");
                        }

                        // The empty case only alerts; the adapter is still set below with zero
                        // rows and the progress dialog is then closed.
                        if (itemlist.isEmpty()) {
                            BasePage.showAlert(discountMatrix, 2131230943, "No Discount Found");
                        }
                        // The layout, context and list are passed to the constructor and then
                        // assigned again to the adapter's fields before it is attached to the list
                        // view.
                        MultiTypeAdapter adapter = new MultiTypeAdapter(2131492967, 6, discountMatrix, itemlist);
                        adapter.itemLayoutRes = 2131492967;
                        adapter.context = discountMatrix;
                        adapter.items = itemlist;
                        discountMatrix.discountCustomListView.setAdapter(adapter);
                        BasePage.closeProgressDialog();
                    } else {
                        AppConfig.statusMessage = jRecord.getString("STMSG");
                        BasePage.closeProgressDialog();
                        BasePage.showAlert(discountMatrix, 2131230943, AppConfig.statusMessage);
                        // Sets the activity result to 0, the value of Activity.RESULT_CANCELED, so
                        // a caller waiting for a result sees a cancel.
                        discountMatrix.setResult(0);
                    }
                    return;
                } catch (JSONException e) {
                    BasePage.closeProgressDialog();
                    e.printStackTrace();
                    BasePage.showAlert(discountMatrix, 2131230943, "DiscountMatrix  Sorry for the inconvenience. \n Please Try Later");
                    ErrorLogger.log(e);
                    return;
                } catch (Exception e2) {
                    BasePage.closeProgressDialog();
                    e2.printStackTrace();
                    ErrorLogger.log(e2);
                    BasePage.showAlert(discountMatrix, 2131230943, "DiscountMatrix  Sorry for the inconvenience. \n Please Try Later");
                    return;
                }
            }
            case 3: {
                EnquiryClickListener enquiryClickListener = (EnquiryClickListener) this.target;
                XmlBuilder.saveResponse("Enquiry", response, "Enquiry_Req");
                try {
                    resp = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                    JSONObject jSONObject2 = new JSONObject(resp);
                    Log.d("jsonObject", "" + jSONObject2);
                    JSONObject jSONObject3 = jSONObject2.getJSONObject("MRRESP");
                    // Both STMSG and STCODE are stored in AppConfig before the check, so later
                    // readers see this response's message on either outcome.
                    AppConfig.statusMessage = jSONObject3.getString("STMSG");
                    AppConfig.statusCode = jSONObject3.getString("STCODE");
                    if (AppConfig.statusCode.equals("0")) {
                        // Success closes the progress dialog and shows a fixed thank-you text
                        // instead of STMSG; OK is a type 9 DialogClickHandler holding this
                        // handler.
                        BasePage.closeProgressDialog();
                        AlertDialog.Builder aPIAlert = new AlertDialog.Builder(enquiryClickListener.enquiry);
                        aPIAlert.setTitle(2131886153);
                        aPIAlert.setMessage("Thank you. \n We will get back to you soon");
                        aPIAlert.setPositiveButton("OK", new DialogClickHandler(9, this));
                        aPIAlert.show();
                        return;
                    }
                    BasePage.showAlert(enquiryClickListener.enquiry, 2131230943, AppConfig.statusMessage);
                    return;
                } catch (Exception e3) {
                    BasePage.closeProgressDialog();
                    e3.printStackTrace();
                    ErrorLogger.log(e3);
                    BasePage.showAlert(enquiryClickListener.enquiry, 2131230943, "Enquiry  Sorry for the inconvenience. \n Please Try Later");
                    return;
                }
            }
            case 4: {
                ViewClickHandler handler = (ViewClickHandler) this.target;
                XmlBuilder.saveResponse("ForgetPwd", response, "ForgetPwd_Req");
                try {
                    resp = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                    JSONObject jSONObject4 = new JSONObject(resp);
                    Log.d("jsonObject", "" + jSONObject4);
                    JSONObject jSONObject5 = jSONObject4.getJSONObject("MRRESP");
                    AppConfig.statusMessage = jSONObject5.getString("STMSG");
                    AppConfig.statusCode = jSONObject5.getString("STCODE");
                    if (AppConfig.statusCode.equals("0")) {
                        BasePage.closeProgressDialog();
                        // On success the server's message is shown with an OK button bound to a
                        // type 10 DialogClickHandler.
                        AlertDialog.Builder builder = new AlertDialog.Builder((ForgetPwd) handler.target);
                        builder.setTitle(2131886153);
                        builder.setMessage(AppConfig.statusMessage);
                        builder.setPositiveButton("OK", new DialogClickHandler(10, this));
                        builder.show();
                    } else {
                        BasePage.showAlert((ForgetPwd) handler.target, 2131230943, AppConfig.statusMessage);
                    }
                    return;
                } catch (Exception e4) {
                    BasePage.closeProgressDialog();
                    e4.printStackTrace();
                    ErrorLogger.log(e4);
                    // The fallback text is "ForgetPwd " followed by a string resource looked up on
                    // the ForgetPwd screen.
                    BasePage.showAlert((ForgetPwd) handler.target, 2131230943, "ForgetPwd " + ((ForgetPwd) handler.target).getResources().getString(2131886356));
                    return;
                }
            }
            case 9: {
                // Target is an OtpDialogFragment; its host activity supplies the context for the
                // database, the intent and every alert in this branch.
                OtpDialogFragment fragment = (OtpDialogFragment) this.target;
                XmlBuilder.saveResponse("Response", response, "Send_Login");
                // A null or empty response is still passed to saveResponse above, then ignored
                // without any alert.
                if (response != null && !response.isEmpty()) {
                    try {
                        resp = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject jSONObject6 = new JSONObject(resp);
                        Log.d("jsonObject", "" + jSONObject6);
                        JSONObject jSONObject7 = jSONObject6.getJSONObject("MRRESP");
                        AppConfig.statusMessage = jSONObject7.getString("STMSG");
                        AppConfig.statusCode = jSONObject7.getString("STCODE");
                        if (AppConfig.statusCode.equals("0")) {
                            BasePage.closeProgressDialog();
                            DatabaseHelper dbHelper = new DatabaseHelper(fragment.getActivity());
                            // Looks up OTPStatus rows for the current AppConfig.mobileNumber; a
                            // row with OtpStatus "0" is inserted only when none exists, so
                            // repeated logins with one number keep a single row.
                            Cursor cursor = dbHelper.queryByColumn("OTPStatus", "MobileNumber", AppConfig.mobileNumber);
                            if (cursor != null && cursor.getCount() <= 0) {
                                String newMobile = AppConfig.mobileNumber;
                                // A writable database is opened just for this insert and closed
                                // right after it.
                                dbHelper.database = dbHelper.getWritableDatabase();
                                ContentValues cv = new ContentValues();
                                cv.put("MobileNumber", newMobile);
                                cv.put("OtpStatus", "0");
                                dbHelper.database.insert("OTPStatus", null, cv);
                                dbHelper.database.close();
                            }
                            cursor.close();
                            // HomePage is started from the fragment's host activity, which is not
                            // finished here.
                            Intent j = new Intent(fragment.getActivity(), HomePage.class);
                            fragment.getActivity().startActivity(j);
                        } else {
                            BasePage.closeProgressDialog();
                            BasePage.showAlert(fragment.getActivity(), 2131230943, AppConfig.statusMessage);
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        ErrorLogger.log(e5);
                        BasePage.closeProgressDialog();
                        BasePage.showAlert(fragment.getActivity(), 2131230943, fragment.getActivity().getResources().getString(2131886356));
                    }
                }
                return;
            }
            case 11: {
                ViewClickHandler handler = (ViewClickHandler) this.target;
                // Saves the response under the same request label as the enquiry branch.
                XmlBuilder.saveResponse("MemberRegistration", response, "Enquiry_Req");
                try {
                    resp = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                    JSONObject jSONObject8 = new JSONObject(resp);
                    Log.d("jsonObject", "" + jSONObject8);
                    JSONObject jSONObject9 = jSONObject8.getJSONObject("MRRESP");
                    AppConfig.statusMessage = jSONObject9.getString("STMSG");
                    AppConfig.statusCode = jSONObject9.getString("STCODE");
                    if (AppConfig.statusCode.equals("0")) {
                        BasePage.closeProgressDialog();
                        AlertDialog.Builder builder = new AlertDialog.Builder((MemberRegistration) handler.target);
                        builder.setTitle(2131886153);
                        // Reads STMSG again from the response, which gives the same value already
                        // stored in AppConfig.statusMessage.
                        builder.setMessage(jSONObject9.getString("STMSG"));
                        // Success shows STMSG in a dialog whose OK button is a type 13
                        // DialogClickHandler.
                        builder.setPositiveButton("OK", new DialogClickHandler(13, this));
                        builder.show();
                    } else {
                        BasePage.showAlert((MemberRegistration) handler.target, 2131230943, AppConfig.statusMessage);
                    }
                    return;
                } catch (Exception e6) {
                    BasePage.closeProgressDialog();
                    e6.printStackTrace();
                    ErrorLogger.log(e6);
                    BasePage.showAlert((MemberRegistration) handler.target, 2131230943, "MemberRegistration  Sorry for the inconvenience. \n Please Try Later");
                    return;
                }
            }
            default: {
                // Any type not listed above treats target as a MyLedger screen.
                MyLedger myLedger = (MyLedger) this.target;
                XmlBuilder.saveResponse("MyLedger", response, "MyLedger_Req");
                try {
                    resp = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                    JSONObject jsonObject2 = new JSONObject(resp);
                    Log.d("jsonObject", "" + jsonObject2);
                    JSONObject jobject2 = jsonObject2.getJSONObject("MRRESP");
                    AppConfig.statusCode = jobject2.getString("STCODE");
                    if (AppConfig.statusCode.equals("0")) {
                        ArrayList itemlist = new ArrayList();
                        Object object2 = jobject2.get("STMSG");
                        if (object2 instanceof JSONArray) {
                            JSONArray tmparray = jobject2.getJSONArray("STMSG");
                            // Each entry becomes a ComplaintRecord holding TRNDATE, PARTICULARS,
                            // CRAMT, DRAMT and BALANCE as strings.
                            for (int j = 0; j < tmparray.length(); ++j) {
                                JSONObject resultsobj = tmparray.getJSONObject(j);
                                ComplaintRecord complaintRecord = new ComplaintRecord();
                                complaintRecord.transactionDate = resultsobj.getString("TRNDATE");
                                complaintRecord.particulars = resultsobj.getString("PARTICULARS");
                                complaintRecord.creditAmount = resultsobj.getString("CRAMT");
                                complaintRecord.debitAmount = resultsobj.getString("DRAMT");
                                complaintRecord.balance = resultsobj.getString("BALANCE");
                                itemlist.add(complaintRecord);
                            }
                        } else if (object2 instanceof JSONObject) {
                            JSONObject resultsobj2 = jobject2.getJSONObject("STMSG");
                            ComplaintRecord complaintRecord2 = new ComplaintRecord();
                            complaintRecord2.transactionDate = resultsobj2.getString("TRNDATE");
                            complaintRecord2.particulars = resultsobj2.getString("PARTICULARS");
                            complaintRecord2.creditAmount = resultsobj2.getString("CRAMT");
                            complaintRecord2.debitAmount = resultsobj2.getString("DRAMT");
                            complaintRecord2.balance = resultsobj2.getString("BALANCE");
                            itemlist.add(complaintRecord2);
                        } else {
                            AppConfig.statusMessage = jobject2.getString("STMSG");
                        }
                        // The rows reach MyLedgerReport through the static ComplaintRecord.records
                        // field; on success that screen opens even when the list is empty, for
                        // example when STMSG was a plain string.
                        ComplaintRecord.records = itemlist;
                        BasePage.closeProgressDialog();
                        Intent i = new Intent(myLedger, MyLedgerReport.class);
                        // The transition is set before the report starts with request code 23, and
                        // MyLedger stays open to receive its result.
                        myLedger.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                        myLedger.startActivityForResult(i, 23);
                    } else {
                        // Assigns STMSG to AppConfig.statusMessage and passes the same value to the
                        // alert in one expression.
                        BasePage.showAlert(myLedger, 2131230943, AppConfig.statusMessage = jobject2.getString("STMSG"));
                    }
                    // Reset to 1 after either outcome, but skipped when an exception reaches the
                    // catches below.
                    BaseActivity.selectedWalletIndex = 1;
                    return;
                } catch (JSONException e8) {
                    BasePage.closeProgressDialog();
                    e8.printStackTrace();
                    BasePage.showAlert(myLedger, 2131230943, "MyLedger  Sorry for the inconvenience. \n Please Try Later");
                    ErrorLogger.log(e8);
                    return;
                } catch (Exception e42) {
                    BasePage.closeProgressDialog();
                    e42.printStackTrace();
                    ErrorLogger.log(e42);
                    BasePage.showAlert(myLedger, 2131230943, "MyLedger  Sorry for the inconvenience. \n Please Try Later");
                    return;
                }
            }
        }
    }

    /**
     * Handles raw string results per type: 0 DTH operator details, 1 DTH refresh, 6 UPI QR code,
     * 13 KYC upload, 15 UPI deep link, 16 postpaid bill, 17 bank details save. Other types treat
     * target as an NPAepsFAAuthentication and show its outcome. Exceptions not caught inside a
     * branch go through rethrowUnchecked, so the method needs no throws clause.
     */
    @Override
    public void onResult(String result) {
        try {
            switch (this.type) {
                case 0: {
                    DTHOperatorCheck check = (DTHOperatorCheck) this.target;
                    // An empty result returns without any parsing or alert.
                    if (!result.isEmpty()) {
                        try {
                            JSONObject jRecord = new JSONObject(result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                            if (jRecord.getInt("STCODE") == 0) {
                                JSONObject msgObject = jRecord.getJSONObject("STMSG");
                                // The amount field is filled from AMT; the dialog text joins F1 to
                                // F6 with newlines, so values A to F show as six lines.
                                check.amountInput.setText(msgObject.getString("AMT"));
                                String details = msgObject.getString("F1") + "\n" + msgObject.getString("F2") + "\n"
                                        + msgObject.getString("F3") + "\n" + msgObject.getString("F4") + "\n"
                                        + msgObject.getString("F5") + "\n" + msgObject.getString("F6");
                                // Title, message, colours, icon, cancelable flag and button text
                                // are set before applyStyle and applyLayout, then the positive
                                // listener, a type 19 ClickAction, is attached and the dialog
                                // shown.
                                MaterialDialogBuilder dialog = new MaterialDialogBuilder(check);
                                dialog.setTitle(dialog.window.getContext().getString(2131886153));
                                dialog.setMessage(details);
                                dialog.setTitleColor(2131099768);
                                dialog.setIcon(2131230979);
                                dialog.dialog.setCancelable(true);
                                dialog.setPositiveText(check.getString(2131886281));
                                dialog.applyStyle();
                                dialog.applyLayout();
                                dialog.setPositiveListener(new ClickAction(19));
                                dialog.show();
                            } else {
                                BasePage.showAlert(check, 2131230943, jRecord.getString("STMSG"));
                            }
                            // Closed after the dialog or alert on both outcomes; the catch below
                            // closes it on a parse failure too.
                            BasePage.closeProgressDialog();
                        } catch (Exception e1) {
                            BasePage.closeProgressDialog();
                            e1.printStackTrace();
                            BasePage.showAlert(check, 2131230943, check.getResources().getString(2131886317));
                        }
                    }
                    return;
                }
                case 1: {
                    // The listener holds both the dialog builder and the DTHRefresh screen,
                    // reached here through casts to AlertDialog.Builder and DTHRefresh.
                    ActionClickListener2 listener = (ActionClickListener2) this.target;
                    if (!result.isEmpty()) {
                        try {
                            JSONObject jRecord = new JSONObject(result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                            // Title, icon and the screen's refreshMessage text are set before the
                            // code is checked; success replaces that message, while failure shows
                            // a separate alert and leaves the builder unshown.
                            int code = jRecord.getInt("STCODE");
                            ((AlertDialog.Builder) listener.builder).setTitle(2131886153);
                            ((AlertDialog.Builder) listener.builder).setIcon(2131230907);
                            ((AlertDialog.Builder) listener.builder).setMessage(((DTHRefresh) listener.activity).refreshMessage);
                            if (code == 0) {
                                // CSTNO, OPR and DESC are stored on the screen first and then
                                // joined with tabs and newlines; for example customer 12, operator
                                // X and description Y give "Customer No. :\t12\nOperator
                                // :\tX\nDescription :\tY".
                                JSONObject msgObject = jRecord.getJSONObject("STMSG");
                                ((DTHRefresh) listener.activity).customerNo = msgObject.getString("CSTNO");
                                ((DTHRefresh) listener.activity).operatorName = msgObject.getString("OPR");
                                ((DTHRefresh) listener.activity).description = msgObject.getString("DESC");
                                ((AlertDialog.Builder) listener.builder)
                                        .setMessage("Customer No. :\t" + ((DTHRefresh) listener.activity).customerNo + "\nOperator :\t"
                                        + ((DTHRefresh) listener.activity).operatorName + "\nDescription :\t" + ((DTHRefresh) listener.activity).description);
                                ((AlertDialog.Builder) listener.builder).setNegativeButton("OK", new DialogClickHandler(7, this));
                                ((AlertDialog.Builder) listener.builder).setCancelable(false);
                                ((AlertDialog.Builder) listener.builder).show();
                            } else {
                                BasePage.showAlert((DTHRefresh) listener.activity, 2131230943, jRecord.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            BasePage.closeProgressDialog();
                        }
                    }
                    return;
                }
                case 6: {
                    IcIcIUPI upiActivity = (IcIcIUPI) this.target;
                    if (!result.isEmpty()) {
                        try {
                            JSONObject jRecord = new JSONObject(result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                            int kk = jRecord.getInt("STCODE");
                            // The progress dialog closes as soon as STCODE is read, before any UI
                            // update.
                            BasePage.closeProgressDialog();
                            if (kk == 0) {
                                JSONObject msgObject = jRecord.getJSONObject("STMSG");
                                // The UPI value is kept in pendingTitle; when it is non-empty
                                // every "$$" becomes "&", so "a$$b" becomes "a&b".
                                if (!(upiActivity.pendingTitle = msgObject.getString("UPI")).equals("")) {
                                    upiActivity.pendingTitle = upiActivity.pendingTitle.replace("$$", "&");
                                }
                                // A non-empty QRC is Base64-decoded with flags 0, Base64.DEFAULT,
                                // and turned into a bitmap; undecodable image bytes fall back to a
                                // fixed drawable, invalid Base64 throws into the catch, and an
                                // empty QRC leaves the image unchanged.
                                if (!(upiActivity.pendingMessage = msgObject.getString("QRC")).equals("")) {
                                    byte[] bytes = Base64.decode(upiActivity.pendingMessage.getBytes(), 0);
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    if (bitmap != null) {
                                        upiActivity.qrImageView.setImageBitmap(bitmap);
                                    } else {
                                        upiActivity.qrImageView.setImageResource(2131231057);
                                    }
                                }
                            } else {
                                BasePage.showAlert(upiActivity, 2131230943, jRecord.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            BasePage.showAlert(upiActivity, 2131230943, upiActivity.getResources().getString(2131886317));
                            BasePage.closeProgressDialog();
                        }
                    }
                    return;
                }
                case 13: {
                    New_KYCUpload kycUpload = (New_KYCUpload) this.target;
                    // The progress dialog closes before the empty check, so even an empty result
                    // ends the wait.
                    BasePage.closeProgressDialog();
                    if (!result.isEmpty()) {
                        BasePage.closeProgressDialog();
                        try {
                            JSONObject jSONObject2 = new JSONObject(result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1));
                            Log.d("DevUser", "" + jSONObject2);
                            JSONObject jRecord2 = jSONObject2.getJSONObject("MRRESP");
                            if (jRecord2.getInt("STCODE") == 0) {
                                // Success shows STMSG with a different icon number than failure,
                                // then resets six document previews to the platform gallery icon
                                // and clears five text fields.
                                BasePage.showAlert(kycUpload, 2131231677, jRecord2.getString("STMSG"));
                                kycUpload.panImage.setImageDrawable(kycUpload.getDrawable(android.R.drawable.ic_menu_gallery));
                                kycUpload.aadharImage.setImageDrawable(kycUpload.getDrawable(android.R.drawable.ic_menu_gallery));
                                kycUpload.aadharBackImage.setImageDrawable(kycUpload.getDrawable(android.R.drawable.ic_menu_gallery));
                                kycUpload.drivingImage.setImageDrawable(kycUpload.getDrawable(android.R.drawable.ic_menu_gallery));
                                kycUpload.electionImage.setImageDrawable(kycUpload.getDrawable(android.R.drawable.ic_menu_gallery));
                                kycUpload.gstImage.setImageDrawable(kycUpload.getDrawable(android.R.drawable.ic_menu_gallery));
                                kycUpload.nameEditText.setText("");
                                kycUpload.numberEditText.setText("");
                                kycUpload.dobEditText.setText("");
                                kycUpload.addressEditText.setText("");
                                kycUpload.panEditText.setText("");
                            } else {
                                BasePage.showAlert(kycUpload, 2131230943, jRecord2.getString("STMSG"));
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            BasePage.showAlert(kycUpload, 2131230943, kycUpload.getResources().getString(2131886317));
                        }
                    }
                    return;
                }
                case 15: {
                    // No empty check here: only JSONException is caught, so a result with no
                    // braces makes substring throw StringIndexOutOfBoundsException, which leaves
                    // the method through the outer rethrow.
                    JSONObject jsonObject2;
                    try {
                        jsonObject2 = new JSONObject(result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1));
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                        jsonObject2 = null;
                    }
                    // A result that fails to parse as JSON ends here silently, with the progress
                    // dialog left as it was.
                    if (jsonObject2 != null) {
                        try {
                            JSONObject jRecord3 = jsonObject2.getJSONObject("MRRESP");
                            int kk2 = jRecord3.getInt("STCODE");
                            BasePage.closeProgressDialog();
                            PaytmUPI paytmUPI = (PaytmUPI) this.target;
                            if (kk2 == 0) {
                                // DLU holds a link in which "$$" stands for "&"; after replacement
                                // it opens through a chooser for ACTION_VIEW, and an empty DLU
                                // does nothing.
                                String string3 = jRecord3.getJSONObject("STMSG").getString("DLU");
                                if (!string3.equals("")) {
                                    String deeplink = string3.replace("$$", "&");
                                    Intent openlink = new Intent();
                                    openlink.setAction("android.intent.action.VIEW");
                                    openlink.setData(Uri.parse(deeplink));
                                    paytmUPI.startActivity(Intent.createChooser(openlink, "Pay with..."));
                                }
                            } else {
                                BasePage.showAlert(paytmUPI, 2131230943, jRecord3.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                            return;
                        } catch (Exception e4) {
                            BasePage.closeProgressDialog();
                            e4.printStackTrace();
                        }
                    }
                    return;
                }
                case 16: {
                    Postpaid postpaid = (Postpaid) this.target;
                    if (!result.isEmpty()) {
                        try {
                            JSONObject jRecord4 = new JSONObject(result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                            if (jRecord4.getInt("STCODE") == 0) {
                                JSONObject msgObject3 = jRecord4.getJSONObject("STMSG");
                                // Bill number, customer name, bill date and due date each take a
                                // line, followed by "Bill Amount : " and AMT.
                                String mSTMSG4 = msgObject3.getString("BILLNO") + "\n" + msgObject3.getString("CNM") + "\n" + msgObject3.getString("BILLDATE") + "\n" + msgObject3.getString("DUEDATE") + "\nBill Amount : " + msgObject3.getString("AMT");
                                MaterialDialogBuilder dialog = new MaterialDialogBuilder(postpaid);
                                dialog.setTitle(dialog.window.getContext().getString(2131886153));
                                dialog.setMessage(mSTMSG4);
                                dialog.setTitleColor(2131099768);
                                dialog.setIcon(2131230979);
                                dialog.dialog.setCancelable(true);
                                dialog.setPositiveText(postpaid.getString(2131886281));
                                dialog.applyStyle();
                                dialog.applyLayout();
                                // The positive button is bound to a type 21 DialogAction.
                                dialog.setPositiveListener(new DialogAction(21));
                                dialog.show();
                            } else {
                                BasePage.showAlert(postpaid, 2131230943, jRecord4.getString("STMSG"));
                            }
                            BasePage.closeProgressDialog();
                        } catch (Exception e5) {
                            BasePage.closeProgressDialog();
                            e5.printStackTrace();
                            BasePage.showAlert(postpaid, 2131230943, postpaid.getResources().getString(2131886317));
                        }
                    }
                    return;
                }
                case 17: {
                    ViewClickHandler handler = (ViewClickHandler) this.target;
                    if (!result.isEmpty()) {
                        try {
                            JSONObject data = new JSONObject(result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                            int errorCode = data.getInt("STCODE");
                            // STMSG is read as a string before the code is checked and feeds the
                            // alert on both outcomes.
                            String scuccesmsg2 = data.getString("STMSG");
                            if (errorCode == 0) {
                                data.get("STMSG");
                                // Success shows the message with a different icon number than
                                // failure, then clears the account, IFSC, bank name, branch,
                                // holder and mobile inputs.
                                BasePage.showAlert((SelfBankMaster) handler.target, 2131231677, scuccesmsg2);
                                ((SelfBankMaster) handler.target).accountInput.setText("");
                                ((SelfBankMaster) handler.target).ifscInput.setText("");
                                ((SelfBankMaster) handler.target).bankNameInput.setText("");
                                ((SelfBankMaster) handler.target).branchInput.setText("");
                                ((SelfBankMaster) handler.target).holderInput.setText("");
                                ((SelfBankMaster) handler.target).mobileInput.setText("");
                            } else {
                                BasePage.showAlert((SelfBankMaster) handler.target, 2131230943, scuccesmsg2);
                            }
                            BasePage.closeProgressDialog();
                        } catch (Exception e6) {
                            BasePage.closeProgressDialog();
                            e6.printStackTrace();
                            SelfBankMaster selfBankMaster = (SelfBankMaster) handler.target;
                            BasePage.showAlert(selfBankMaster, 2131230943, selfBankMaster.getResources().getString(2131886317));
                        }
                    }
                    return;
                }
                default: {
                    // The branch is chosen by whether the result begins with '{'; a leading space
                    // or other text counts as not JSON and the raw text is shown.
                    boolean startsWith = result.startsWith("{");
                    NPAepsFAAuthentication authentication = (NPAepsFAAuthentication) this.target;
                    // The screen's progress is dismissed before any branch, so every outcome ends
                    // the wait.
                    authentication.dismissProgress();
                    AlertDialogBuilder alertDialogBuilder;
                    AuthenticationAction action;
                    if (startsWith) {
                        // Parsed without trimming; malformed JSON throws JSONException, which
                        // leaves through the outer rethrow.
                        JSONObject jSONObject = new JSONObject(result);
                        AlertDialogBuilder alertDialogBuilder2;
                        AuthenticationAction action2;
                        // The Success key wins over Error. A Success value other than the literal
                        // string "null" gives a success dialog with AuthenticationAction code 2; a
                        // "null" Success falls back to a non-"null" Error with code 3, or returns
                        // with nothing shown.
                        if (jSONObject.has("Success")) {
                            if (!"null".equals(jSONObject.getString("Success"))) {
                                alertDialogBuilder2 = new AlertDialogBuilder(authentication);
                                alertDialogBuilder2.setTheme(G1_2.appName);
                                alertDialogBuilder2.setMessage(jSONObject.getString("Success"));
                                alertDialogBuilder2.setTitleColor(2131099771);
                                alertDialogBuilder2.setIcon(2131231676);
                                alertDialogBuilder2.dialog.setCancelable(true);
                                alertDialogBuilder2.setPositiveText(authentication.getString(2131886281));
                                alertDialogBuilder2.setButtonColor(2131099768);
                                alertDialogBuilder2.show();
                                action2 = new AuthenticationAction(authentication, 2);
                            } else {
                                if (!jSONObject.has("Error") || "null".equals(jSONObject.getString("Error"))) {
                                    return;
                                }
                                alertDialogBuilder2 = new AlertDialogBuilder(authentication);
                                alertDialogBuilder2.setTheme(G1_2.appName);
                                alertDialogBuilder2.setMessage(jSONObject.getString("Error"));
                                alertDialogBuilder2.setTitleColor(2131099767);
                                alertDialogBuilder2.setIcon(2131230978);
                                alertDialogBuilder2.dialog.setCancelable(true);
                                alertDialogBuilder2.setPositiveText(authentication.getString(2131886281));
                                alertDialogBuilder2.setButtonColor(2131099767);
                                alertDialogBuilder2.show();
                                action2 = new AuthenticationAction(authentication, 3);
                            }
                            // The shared tail attaches the chosen action after show and then calls
                            // display, the same order used in every dialog path here.
                            alertDialogBuilder2.setOnButtonAction(action2);
                            alertDialogBuilder2.display();
                            return;
                        }
                        // With only an Error key, a value other than "null" shows an error dialog
                        // with action code 4; a "null" value returns with nothing shown.
                        if (jSONObject.has("Error")) {
                            if ("null".equals(jSONObject.getString("Error"))) {
                                return;
                            }
                            alertDialogBuilder2 = new AlertDialogBuilder(authentication);
                            alertDialogBuilder2.setTheme(G1_2.appName);
                            alertDialogBuilder2.setMessage(jSONObject.getString("Error"));
                            alertDialogBuilder2.setTitleColor(2131099767);
                            alertDialogBuilder2.setIcon(2131230978);
                            alertDialogBuilder2.dialog.setCancelable(true);
                            alertDialogBuilder2.setPositiveText(authentication.getString(2131886281));
                            alertDialogBuilder2.setButtonColor(2131099767);
                            alertDialogBuilder2.show();
                            action2 = new AuthenticationAction(authentication, 4);
                            alertDialogBuilder2.setOnButtonAction(action2);
                            alertDialogBuilder2.display();
                            return;
                        }
                        // With neither key every brace is removed and the rest shown, so {"a":1}
                        // displays "a":1, with action code 5.
                        String replace = result.replace("{", "").replace("}", "");
                        alertDialogBuilder = new AlertDialogBuilder(authentication);
                        alertDialogBuilder.setTheme(G1_2.appName);
                        alertDialogBuilder.setMessage(replace);
                        alertDialogBuilder.setTitleColor(2131099768);
                        alertDialogBuilder.setIcon(2131230979);
                        alertDialogBuilder.dialog.setCancelable(true);
                        alertDialogBuilder.setPositiveText(authentication.getString(2131886281));
                        alertDialogBuilder.setButtonColor(2131099768);
                        alertDialogBuilder.show();
                        action = new AuthenticationAction(authentication, 5);
                    } else {
                        // Non-JSON text is shown exactly as received, with action code 6.
                        alertDialogBuilder = new AlertDialogBuilder(authentication);
                        alertDialogBuilder.setTheme(G1_2.appName);
                        alertDialogBuilder.setMessage(result);
                        alertDialogBuilder.setTitleColor(2131099768);
                        alertDialogBuilder.setIcon(2131230979);
                        alertDialogBuilder.dialog.setCancelable(true);
                        alertDialogBuilder.setPositiveText(authentication.getString(2131886281));
                        alertDialogBuilder.setButtonColor(2131099768);
                        alertDialogBuilder.show();
                        action = new AuthenticationAction(authentication, 6);
                    }
                    alertDialogBuilder.setOnButtonAction(action);
                    alertDialogBuilder.display();
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked throws the original throwable itself; the throw keyword here only
            // tells the compiler this path ends.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void run() {
        switch (this.type) {
            case 10: {
                MemberDiscLedgerReportInput reportInput = (MemberDiscLedgerReportInput) this.target;
                if (AppConfig.statusCode.equals("0")) {
                    Intent intent = new Intent(reportInput, MemberDiscLedgerReport.class);
                    // The transition is set before the activity starts, and the input screen is
                    // finished so back skips it.
                    reportInput.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    reportInput.startActivity(intent);
                    reportInput.finish();
                } else {
                    BasePage.showAlert(reportInput, 2131230943, AppConfig.statusMessage);
                }
                return;
            }
            case 14: {
                ReportDateClickListener listener = (ReportDateClickListener) this.target;
                if (AppConfig.statusCode.equals("0")) {
                    Intent intent = new Intent(listener.activity, OSerReport.class);
                    OSerRptInput activity = listener.activity;
                    activity.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    // Started for a result with code 50 and the input screen is not finished, so
                    // it gets the result back when the report closes.
                    activity.startActivityForResult(intent, 50);
                } else {
                    BasePage.showAlert(listener.activity, 2131230943, AppConfig.statusMessage);
                }
                return;
            }
            case 18: {
                TopupListClickListener listener = (TopupListClickListener) this.target;
                if (AppConfig.statusCode.equals("0")) {
                    Intent intent = new Intent(listener.activity, TopupListReport.class);
                    // The extra topupreport="tlist" is passed to TopupListReport, and TopupList is
                    // finished after starting it.
                    intent.putExtra("topupreport", "tlist");
                    TopupList activity = listener.activity;
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    BasePage.showAlert(listener.activity, 2131230943, AppConfig.statusMessage);
                }
                return;
            }
            default: {
                TransactionReportClickListener listener = (TransactionReportClickListener) this.target;
                if (AppConfig.statusCode.equals("0")) {
                    Intent intent = new Intent(listener.owner, TransactionReport.class);
                    TransactionReportInput owner = listener.owner;
                    // The tag extra is a string resource looked up on the input screen.
                    intent.putExtra("tag", owner.getResources().getString(2131886829));
                    owner.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                    owner.startActivity(intent);
                    owner.finish();
                } else {
                    TransactionReportInput owner = listener.owner;
                    // The failure alert uses a fixed string resource and ignores
                    // AppConfig.statusMessage.
                    BasePage.showAlert(owner, 2131230943, owner.getResources().getString(2131886828));
                }
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions need no throws
        // clause; erasure removes the cast at runtime, so the same throwable object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
