/*
 * Turns the results of asynchronous calls into screen updates. One router class implements many
 * callback interfaces, and the int kind chosen at construction decides, inside each callback,
 * which branch runs and what type target is cast to. Most branches read a status code, either from
 * the static AppConfig.statusCode and statusMessage or from STCODE and STMSG in a JSON reply. On
 * zero they open a report screen, fill a panel or show a success dialog, and otherwise they show
 * the server's message. The JSON branches accept STMSG as either an array or a single object and
 * map it to model records. Those records are then either cached in a local table and reloaded, or
 * handed to the next screen through a static field.
 */
package app.recharge;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.actions.ClickAction;
import app.adapters.BillHistoryAdapter;
import app.callbacks2.CallbackHandler;
import app.callbacks3.OperatorDbHelper;
import app.callbacks3.ReceiptAdapter;
import app.util.AppConfig;
import app.handler.ActionHandler;
import app.interfaces.ActionCallback;
import app.interfaces.BankListCallback;
import app.interfaces.ErrorOnlyCallback;
import app.interfaces.RefreshListener;
import app.interfaces.ResponseCallback;
import app.interfaces.ResultStringCallback;
import app.interfaces.StatusCallback;
import app.interfaces.TaskCallback;
import app.listener.ViewClickHandler;
import location.LocationCallback;
import logging.ErrorLogger;
import app.models.AepsTransaction;
import app.model.PaytmTransaction;
import app.model.TransactionRecord;
import listeners.JsonResponseListener;
import app.runner.TaskRunnable;
import app.model.StatementRecord;
import app.database.DatabaseHelper;
import database.PendingRequest;
import registerReceiver.XmlBuilder;

import com.norvalia.BasePage;
import com.google.android.gms.internal.measurement.G1_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.HomePage;
import com.belvador.dashboard.LastRecharge;
import com.belvador.dashboard.LoginActivity;
import com.belvador.dashboard.LoginEnquiryTab;
import com.belvador.dashboard.MemberLedger;
import com.belvador.dashboard.MemberLedgerReport;
import com.belvador.dashboard.MemberRegistration;
import com.belvador.dashboard.MyLedger;
import com.belvador.dashboard.OServicesInput;
import com.belvador.dashboard.PendingTranscation;
import com.belvador.dashboard.R;
import com.belvador.dashboard.Registration;
import com.belvador.dashboard.ReportList;
import com.belvador.dashboard.TopupReceiveList;
import com.belvador.dashboard.TopupReceiveListReport;
import com.belvador.dashboard.TopupTransfer;
import com.belvador.dashboard.TransactionReport;
import com.belvador.dashboard.TransactionReportInput;
import com.belvador.dashboard.TransactionStatus;
import com.belvador.dashboard.TransactionStatusReport;
import com.belvador.dashboard.VoucherEntry;
import com.belvador.dashboard.memberdebit;
import com.nornenix.MainActivity;
import com.nornenix.NPAadharpayrptlist;
import com.nornenix.NPAdharPayReport;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.NPIPCreditCardActivity;
import com.nornenix.NPOtherUtilityService;
import com.nornenix.NPOtherUtilitytransactionReport;
import com.nornenix.NPPaytmUPIReport;
import com.nornenix.NPSettingsList;
import com.nornenix.NPUPIPaytm_rptlist;
import com.nornenix.NPUtilityService;
import com.nornenix.NPUtilitytransactionReport;
import com.nornenix.NPWallet;
import com.nornenix.customEditTextView.NPCustomEditText;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each callback method switches on kind, and any kind a method does not list falls to that
 * method's default branch. For example, in run() every kind other than 3, 11, 13 and 15 treats
 * target as a ViewClickHandler wrapping a TransactionStatus. A router must be built with the kind
 * that matches both the callback it is registered for and the real type of target, because a
 * mismatch only surfaces as a ClassCastException when the callback fires.
 */
public final class ResponseRouter
        implements BankListCallback,
        LocationCallback,
        g1.j_2,
        ResultStringCallback,
        n1.a_2,
        TaskCallback,
        StatusCallback,
        ResponseCallback,
        ActionCallback,
        ErrorOnlyCallback,
        JsonResponseListener, listeners.ResultCallback {

    /**
     * Branch selector read by run, onResult, k, onMessage and onResponse. The same number can mean
     * different things in different methods. r, f and onLocationChanged ignore it and always use
     * one fixed target type.
     */
    public final int kind;
    /**
     * The object a branch acts on, which is either the activity or fragment itself or a wrapper
     * whose field holds it (for example ItemClickListener.target or
     * TopupReceiveListClickListener.activity). It is stored as Object and cast without a check at
     * the moment a callback runs.
     */
    public final Object target;

    /**
     * Only stores the pair, with no validation. The router keeps a strong reference to target for
     * as long as whoever holds the router keeps it.
     */
    public ResponseRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Takes no arguments, so every branch decides from the static AppConfig.statusCode and
     * statusMessage. It must run after the request it reacts to has written those fields, and it
     * sees whatever value was written last.
     */
    @Override
    public void run() {
        switch (kind) {
            // On status "0" this opens MemberLedgerReport and finishes the ledger screen;
            // otherwise it shows the server message and stays. selectedWalletIndex is set to 1
            // inside the success path and again after the if, so it ends at 1 on both outcomes.
            case 3: {
                MemberLedger _this = (MemberLedger) target;
                if (AppConfig.statusCode.equals("0")) {
                    BaseActivity.selectedWalletIndex = 1;
                    Intent intent = new Intent(_this, MemberLedgerReport.class);
                    _this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    _this.startActivity(intent);
                    _this.finish();
                } else {
                    BasePage.showMessage(_this, 2131230943, AppConfig.statusMessage);
                }
                BaseActivity.selectedWalletIndex = 1;
                break;
            }
            // The ReportList sits one level down, inside the ItemClickListener wrapper. The intent
            // is kept in the activity's nextIntent field rather than a local variable, and it
            // carries returnPage="report" as an extra.
            case 11: {
                ItemClickListener wrapper = (ItemClickListener) target;
                if (AppConfig.statusCode.equals("0")) {
                    ReportList activity = (ReportList) wrapper.target;
                    activity.nextIntent = new Intent(activity, LastRecharge.class);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    activity.nextIntent.putExtra("returnPage", "report");
                    activity.startActivity(activity.nextIntent);
                    activity.finish();
                } else {
                    BasePage.showMessage((ReportList) wrapper.target, 2131230943, AppConfig.statusMessage);
                }
                break;
            }
            // Same shape as case 11, but the wrapper exposes the activity through its activity
            // field. The intent carries topupreport="trlist", and this branch requests no
            // transition animation.
            case 13: {
                TopupReceiveListClickListener wrapper = (TopupReceiveListClickListener) target;
                if (AppConfig.statusCode.equals("0")) {
                    Intent intent = new Intent(wrapper.activity, TopupReceiveListReport.class);
                    intent.putExtra("topupreport", "trlist");
                    TopupReceiveList activity = wrapper.activity;
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    BasePage.showMessage(wrapper.activity, 2131230943, AppConfig.statusMessage);
                }
                break;
            }
            // On failure this branch shows a fixed string resource from the activity instead of
            // AppConfig.statusMessage, so the server's text is not displayed. On success it passes
            // the txtTitle string to TransactionReport as the "tag" extra.
            case 15: {
                TransactionReportClickListener wrapper = (TransactionReportClickListener) target;
                if (AppConfig.statusCode.equals("0")) {
                    Intent intent = new Intent(wrapper.owner, TransactionReport.class);
                    TransactionReportInput activity = wrapper.owner;
                    intent.putExtra("tag", activity.getResources().getString(R.string.txtTitle));
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    TransactionReportInput activity = wrapper.owner;
                    BasePage.showMessage(activity, 2131230943, activity.getResources().getString(2131886828));
                }
                break;
            }
            // Fallback for every other kind. It mirrors case 15 for TransactionStatus, reached
            // through ViewClickHandler.target, and opens TransactionStatusReport on success.
            default: {
                ViewClickHandler wrapper = (ViewClickHandler) target;
                if (AppConfig.statusCode.equals("0")) {
                    Intent intent = new Intent((TransactionStatus) wrapper.target, TransactionStatusReport.class);
                    TransactionStatus activity = (TransactionStatus) wrapper.target;
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    TransactionStatus activity = (TransactionStatus) wrapper.target;
                    BasePage.showMessage(activity, 2131230943, activity.getResources().getString(2131886828));
                }
                break;
            }
        }
    }

    /**
     * Receives a raw list whose element type depends on the caller. Branch 17 and the default
     * branch read only element 0 as a StatementRecord. When the status is "0" the list must
     * therefore hold at least one record, or get(0) throws IndexOutOfBoundsException.
     */
    @Override
    public void onResult(ArrayList arrayList) {
        switch (kind) {
            // Only hides the Registration screen's loader; the list is ignored.
            case 9:
                ((Registration) target).circleLoader.hide();
                break;
            // Does no view work here. It wraps this router and the list in a TaskRunnable of kind
            // 10 and posts it through TopupTransfer.runOnUiThread, so the handling runs on the
            // main thread. The false flag is passed through unchanged.
            case 14:
                TaskRunnable runnable = new TaskRunnable(10, this, arrayList, false);
                ((TopupTransfer) target).runOnUiThread(runnable);
                break;
            // Marks the details as shown, picks the first label's text from the wallet index,
            // fills the labels and reveals detailsPanel. Index 2 gives the literal "DMR Bal"; any
            // other index uses a string resource.
            case 17: {
                VoucherEntry _this = (VoucherEntry) target;
                if (AppConfig.statusCode.equals("0")) {
                    _this.detailsVisible = true;
                    if (BaseActivity.selectedWalletIndex == 2) {
                        _this.nameLabel.setText("DMR Bal");
                    } else {
                        _this.nameLabel.setText(2131886157);
                    }
                    // Three labels take values the activity stored before the request
                    // (pendingRefNo, pendingFirm, searchText). Only closingLabel and debitLabel
                    // come from the first record's detailValue and balanceValue.
                    _this.balanceLabel.setText(_this.pendingRefNo);
                    _this.openingLabel.setText(_this.pendingFirm);
                    _this.closingLabel.setText(((StatementRecord) arrayList.get(0)).detailValue);
                    _this.creditLabel.setText(_this.searchText);
                    _this.debitLabel.setText(((StatementRecord) arrayList.get(0)).balanceValue);
                    _this.detailsPanel.setVisibility(View.VISIBLE);
                } else {
                    BasePage.showMessage(_this, 2131230943, AppConfig.statusMessage);
                }
                break;
            }
            // Same flow as case 17 for memberdebit, with a different label mapping. titleText,
            // memberCode, firmName and searchText come from the activity. detailValue goes to
            // closingLabel and balanceValue to balanceLabel.
            default: {
                memberdebit _this = (memberdebit) target;
                if (AppConfig.statusCode.equals("0")) {
                    _this.detailsShown = true;
                    _this.nameLabel.setText(_this.titleText);
                    _this.openingLabel.setText(_this.memberCode);
                    _this.creditLabel.setText(_this.firmName);
                    _this.closingLabel.setText(((StatementRecord) arrayList.get(0)).detailValue);
                    _this.debitLabel.setText(_this.searchText);
                    _this.balanceLabel.setText(((StatementRecord) arrayList.get(0)).balanceValue);
                    _this.detailsPanel.setVisibility(View.VISIBLE);
                } else {
                    BasePage.showMessage(_this, 2131230943, AppConfig.statusMessage);
                }
                break;
            }
        }
    }

    /**
     * Error callback. Kind 2 reports a generic failure on the OTP fragment's activity. Kind 4 and
     * the default branch log the error with a screen tag and pick a message by the exception's
     * class.
     */
    @Override
    public void k(g1.n_2 exception) {
        switch (kind) {
            // Logs first, closes the progress dialog, then shows the generic error on the
            // fragment's host activity. The fragment must still be attached at this point, because
            // getActivity() is called twice to get the context and the resources.
            case 2: {
                ErrorLogger.log(exception);
                BasePage.closeProgressDialog();
                OtpDialogFragment fragment = (OtpDialogFragment) target;
                BasePage.showMessage(fragment.getActivity(), 2131230943, fragment.getActivity().getResources().getString(2131886317));
                break;
            }
            case 4: {
                // The log call is tagged "MemberRegistration", and the logged text starts with
                // "Error: " and is completed by XmlBuilder.appendMessage from the exception.
                XmlBuilder.logError("MemberRegistration", new Object[]{XmlBuilder.appendMessage(exception, new StringBuilder("Error: "))}, exception);
                ViewClickHandler wrapper = (ViewClickHandler) target;
                // The instanceof tests run in the order written, so a class that passes more than
                // one test gets the first matching message. Anything that matches none of them
                // falls to the generic string. Every message starts with the screen name followed
                // by two spaces.
                if (exception instanceof g1.m_2) {
                    BasePage.showMessage((MemberRegistration) wrapper.target, 2131230943, "MemberRegistration  " + ((MemberRegistration) wrapper.target).getResources().getString(R.string.txtServiceNA) + " " + ((MemberRegistration) wrapper.target).getResources().getString(2131886831));
                } else if (exception instanceof g1.h_2) {
                    // This is the one branch that appends no second string.
                    BasePage.showMessage((MemberRegistration) wrapper.target, 2131230943, "MemberRegistration  " + ((MemberRegistration) wrapper.target).getResources().getString(R.string.ServiceNA));
                } else if (exception instanceof g1.a_2) {
                    BasePage.showMessage((MemberRegistration) wrapper.target, 2131230943, "MemberRegistration  " + ((MemberRegistration) wrapper.target).getResources().getString(R.string.txtForbbiden) + " " + ((MemberRegistration) wrapper.target).getResources().getString(2131886831));
                } else if (exception instanceof g1.l_2) {
                    BasePage.showMessage((MemberRegistration) wrapper.target, 2131230943, "MemberRegistration  " + ((MemberRegistration) wrapper.target).getResources().getString(R.string.txtUnauthorized) + " " + ((MemberRegistration) wrapper.target).getResources().getString(2131886831));
                } else if (exception instanceof g1.g) {
                    BasePage.showMessage((MemberRegistration) wrapper.target, 2131230943, "MemberRegistration  " + ((MemberRegistration) wrapper.target).getResources().getString(R.string.txtConflict) + " " + ((MemberRegistration) wrapper.target).getResources().getString(2131886831));
                } else {
                    BasePage.showMessage((MemberRegistration) wrapper.target, 2131230943, "MemberRegistration  " + ((MemberRegistration) wrapper.target).getResources().getString(2131886317) + " " + ((MemberRegistration) wrapper.target).getResources().getString(2131886831));
                }
                break;
            }
            // Fallback for every kind other than 2 and 4. It uses the same instanceof order and
            // message layout as case 4, with the "MyLedger" tag and the MyLedger activity as
            // context.
            default: {
                XmlBuilder.logError("MyLedger", new Object[]{XmlBuilder.appendMessage(exception, new StringBuilder("Error: "))}, exception);
                MyLedger _this = (MyLedger) target;
                if (exception instanceof g1.m_2) {
                    BasePage.showMessage(_this, 2131230943, "MyLedger  " + _this.getResources().getString(R.string.txtServiceNA) + " " + _this.getResources().getString(2131886831));
                } else if (exception instanceof g1.h_2) {
                    BasePage.showMessage(_this, 2131230943, "MyLedger  " + _this.getResources().getString(R.string.ServiceNA));
                } else if (exception instanceof g1.a_2) {
                    BasePage.showMessage(_this, 2131230943, "MyLedger  " + _this.getResources().getString(R.string.txtForbbiden) + " " + _this.getResources().getString(2131886831));
                } else if (exception instanceof g1.l_2) {
                    BasePage.showMessage(_this, 2131230943, "MyLedger  " + _this.getResources().getString(R.string.txtUnauthorized) + " " + _this.getResources().getString(2131886831));
                } else if (exception instanceof g1.g) {
                    BasePage.showMessage(_this, 2131230943, "MyLedger  " + _this.getResources().getString(R.string.txtConflict) + " " + _this.getResources().getString(2131886831));
                } else {
                    BasePage.showMessage(_this, 2131230943, "MyLedger  " + _this.getResources().getString(2131886317) + " " + _this.getResources().getString(2131886831));
                }
                break;
            }
        }
    }

    /**
     * Handles a raw text reply for PendingTranscation whatever kind is. It keeps only the span
     * from the first '{' through the last '}', parses MRRESP inside it, optionally clears the
     * offline table, and then rebuilds the visible list from local storage.
     */
    @Override
    public void r(String response) {
        PendingTranscation _this = (PendingTranscation) target;
        // An empty response closes the progress dialog, shows the generic error and returns
        // without touching the list.
        if (response.isEmpty()) {
            BasePage.closeProgressDialog();
            BasePage.showMessage(_this, 2131230943, _this.getResources().getString(2131886317));
            return;
        }
        try {
            // The substring drops any text around the JSON object. For "ok{...}x" it parses just
            // "{...}". A reply with no braces, such as "abc", gives substring(-1, 0), which throws
            // StringIndexOutOfBoundsException and lands in the catch below as the generic error.
            JSONObject root = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
            JSONObject body = root.getJSONObject("MRRESP");
            // Both getInt and getString throw JSONException when MRRESP, STCODE or STMSG is
            // missing, which sends control to the catch. On STCODE 0 the message is read but not
            // shown.
            if (body.getInt("STCODE") == 0) {
                body.getString("STMSG");
            } else {
                // A non-zero STCODE shows STMSG, but execution continues: the table is kept and
                // the list is still reloaded and redrawn.
                BasePage.showMessage(_this, 2131230943, body.getString("STMSG"));
            }
            DatabaseHelper db = new DatabaseHelper(_this);
            // The offline table is cleared only when STCODE is 0. The list below is then reloaded
            // from local storage rather than built from this response.
            if (body.getInt("STCODE") == 0) {
                db.clearTable("OfflinTRN");
            }
            // pendingList is replaced by whatever loadTransactions returns, and a new
            // BillHistoryAdapter is built on every call rather than the old one being updated.
            _this.pendingList = _this.loadTransactions();
            // An empty result hides the RecyclerView and the clear button and shows the empty
            // text. A non-empty result shows the clear button and the list.
            if (_this.pendingList.size() == 0) {
                _this.recyclerView.setVisibility(View.GONE);
                _this.emptyText.setVisibility(View.VISIBLE);
                _this.clearButton.setVisibility(View.GONE);
            } else {
                _this.clearButton.setVisibility(View.VISIBLE);
                _this.pendingAdapter = new BillHistoryAdapter(_this.pendingList, _this);
                _this.recyclerView.setHasFixedSize(true);
                // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the layout is not
                // reversed.
                _this.recyclerView.setLayoutManager(new LinearLayoutManager(_this, 1, false));
                _this.recyclerView.setAdapter(_this.pendingAdapter);
                _this.recyclerView.setVisibility(View.VISIBLE);
            }
            // The progress dialog is closed here on success and in the catch below on an
            // exception.
            BasePage.closeProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.closeProgressDialog();
            BasePage.showMessage(_this, 2131230943, _this.getResources().getString(2131886317));
        }
    }

    /**
     * Handles a plain status string. Only case 0 uses result itself; the other branches read
     * AppConfig.statusCode and statusMessage like run() does.
     */
    @Override
    public void onMessage(String result) {
        switch (kind) {
            // Login result: "0", compared ignoring case, means success. Before navigating, the
            // branch may request the messaging token. If the saved sent flag is false it uses
            // ActionHandler kind 29. If the flag is set but the saved token user differs from
            // AppConfig.loginUser it uses ResponseHandler kind 7. Otherwise it makes no token
            // request.
            case 0: {
                LoginActivity activity = (LoginActivity) target;
                try {
                    if (result.equalsIgnoreCase("0")) {
                        if (!activity.locationHelper.preferences.getBoolean(PendingRequest.sentKey, false)) {
                            // getToken() completes asynchronously, so the navigation below does
                            // not wait for the token listener.
                            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ActionHandler(29, this));
                        } else if (!activity.locationHelper.preferences.getString(PendingRequest.tokenUserKey, "").equals(AppConfig.loginUser)) {
                            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ResponseHandler(7, this));
                        }
                        BasePage.closeProgressDialog();
                        // An otpStatus of 1 shows a non-cancelable OtpDialogFragment built with 0,
                        // so the OTP step cannot be dismissed by back or an outside tap. Any other
                        // value opens HomePage without finishing LoginActivity.
                        if (AppConfig.otpStatus == 1) {
                            OtpDialogFragment fragment = new OtpDialogFragment(0);
                            fragment.setCancelable(false);
                            fragment.show(activity.getFragmentManager(), "dialog");
                        } else {
                            Intent intent = new Intent(activity, HomePage.class);
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            activity.startActivity(intent);
                        }
                    } else {
                        BasePage.closeProgressDialog();
                        BasePage.showMessage(activity, 2131230943, AppConfig.statusMessage);
                    }
                } catch (NullPointerException | ArithmeticException e) {
                    ErrorLogger.log(e);
                    e.printStackTrace();
                    BasePage.showMessage(activity, 2131230943, activity.getResources().getString(2131886317));
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    e.printStackTrace();
                    BasePage.showMessage(activity, 2131230943, activity.getResources().getString(2131886317));
                }
                break;
            }
            // On success this shows a success dialog on the OServicesInput screen whose OK button
            // is handled by DialogClickHandler kind 15. That handler receives this router, so it
            // can reach the same wrapped target. On failure only the server message is shown.
            case 7: {
                ViewClickHandler wrapper = (ViewClickHandler) target;
                if (AppConfig.statusCode.equals("0")) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder((OServicesInput) wrapper.target);
                    builder.setTitle(R.string.alert_success);
                    builder.setMessage(AppConfig.statusMessage);
                    builder.setPositiveButton("OK", new DialogClickHandler(15, this));
                    builder.show();
                } else {
                    BasePage.showMessage((OServicesInput) wrapper.target, 2131230943, AppConfig.statusMessage);
                }
                break;
            }
            // The submit button is re-enabled before the status is checked, so the user can retry
            // after either outcome. Success then shows the same dialog layout, with
            // DialogClickHandler kind 18.
            case 10: {
                ViewClickHandler wrapper = (ViewClickHandler) target;
                ((Registration) wrapper.target).submitButton.setEnabled(true);
                if (AppConfig.statusCode.equals("0")) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder((Registration) wrapper.target);
                    builder.setTitle(R.string.alert_success);
                    builder.setMessage(AppConfig.statusMessage);
                    builder.setPositiveButton("OK", new DialogClickHandler(18, this));
                    builder.show();
                } else {
                    BasePage.showMessage((Registration) wrapper.target, 2131230943, AppConfig.statusMessage);
                }
                break;
            }
            // Fallback for kinds other than 0, 7 and 10, with TopupRemarksDialog as the target.
            // The dialog is dismissed on both outcomes. Success also shows a long toast and calls
            // refresh() on the host activity, which must implement RefreshListener or the cast
            // throws ClassCastException.
            default: {
                if (AppConfig.statusCode.equals("0")) {
                    TopupRemarksDialog dialog = (TopupRemarksDialog) target;
                    Toast.makeText(dialog.context, AppConfig.statusMessage, Toast.LENGTH_LONG).show();
                    dialog.getDialog().dismiss();
                    ((RefreshListener) dialog.getActivity()).refresh();
                } else {
                    TopupRemarksDialog dialog = (TopupRemarksDialog) target;
                    dialog.getDialog().dismiss();
                    BasePage.showMessage(dialog.getActivity(), 2131230943, AppConfig.statusMessage);
                }
                break;
            }
        }
    }

    /**
     * Failure callback for PendingTranscation that ignores kind. When t is non-zero it builds the
     * prefix "t-s-" (for example t=5 and s="x" give "5-x-") and passes it with u and the log tag
     * to W_2.s. A zero t logs u at debug level instead. Either way the generic error string is
     * shown afterwards.
     */
    @Override
    public void f(l1.a_2 error) {
        if (error.t != 0) {
            StringBuilder b = new StringBuilder().append(error.t).append("-").append(error.s).append("-");
            androidx.fragment.app.W_2.s(error.u, "PayUMoneySDK Sample", b);
        } else {
            Log.d("PayUMoneySDK Sample", error.u);
        }
        PendingTranscation _this = (PendingTranscation) target;
        BasePage.showMessage(_this, 2131230943, _this.getResources().getString(2131886317));
    }

    /**
     * Receives a location fix for LoginEnquiryTab. The lasting effect is stopping further updates
     * through permissionHelper, so the first fix delivered here ends listening.
     */
    @Override
    public void onLocationChanged(Location location) {
        String.valueOf(location.getLongitude());
        LoginEnquiryTab _this = (LoginEnquiryTab) target;
        String.valueOf(location.getLatitude());
        String.valueOf(location.getAccuracy());
        _this.permissionHelper.stopUpdates();
    }

    /**
     * Handles a parsed JSON reply keyed by STCODE and STMSG. Branches 22 and the default call
     * getInt and getString outside any try, so a reply missing those keys throws a JSONException
     * back to the caller. The other parsing branches catch and print such errors. stcode starts at
     * -1 and is assigned only in case 19 and the default.
     */
    @Override
    public void onResponse(JSONObject root) throws JSONException {
        int stcode = -1;
        switch (kind) {
            // A missing STCODE is printed and the method returns with nothing shown. For the
            // status check below, any non-zero value counts as failure.
            case 19: {
                try {
                    stcode = root.getInt("STCODE");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                ReceiptAdapter adapter = (ReceiptAdapter) target;
                try {
                    if (stcode == 0) {
                        Object stmsg = root.get("STMSG");
                        String msg = "";
                        String cmpId = "";
                        String cass = "";
                        // STMSG can be an array, in which case the loop overwrites the three
                        // values each pass, or a single object. If it is neither, for example a
                        // plain string, all three stay "" and the message shows the labels with
                        // empty values.
                        if (stmsg instanceof JSONArray) {
                            JSONArray results = root.getJSONArray("STMSG");
                            int count = results.length();
                            // the last entry's values are the ones shown
                            for (int i = 0; i < count; i++) {
                                JSONObject detailObj = results.getJSONObject(i);
                                msg = detailObj.getString("MSG");
                                cmpId = detailObj.getString("CMPID");
                                cass = detailObj.getString("CASS");
                            }
                        } else if (stmsg instanceof JSONObject) {
                            JSONObject detail = root.getJSONObject("STMSG");
                            msg = detail.getString("MSG");
                            cmpId = detail.getString("CMPID");
                            cass = detail.getString("CASS");
                        }
                        // The success text joins the fields with the labels below. MSG="Saved",
                        // CMPID="17" and CASS="Desk" give "Saved\nComplaint Id : 17\nComplaint
                        // Assigned : Desk". After showing it, the branch dismisses the adapter's
                        // progress dialog, clears both inputs and resets the spinner to position
                        // 0.
                        Context ctx = adapter.context;
                        StringBuilder b = new StringBuilder();
                        b.append(msg);
                        b.append("\nComplaint Id : ");
                        b.append(cmpId);
                        b.append("\nComplaint Assigned : ");
                        b.append(cass);
                        MainActivity.showMessage(ctx, R.drawable.correct, b.toString());
                        Dialog progressDialog2 = adapter.progressDialog;
                        progressDialog2.dismiss();
                        TextView textView2 = adapter.filterInput;
                        textView2.setText("");
                        TextView textView3 = adapter.fromDateInput;
                        textView3.setText("");
                        AdapterView textView4 = adapter.statusSpinner;
                        textView4.setSelection(0);
                        return;
                    } else {
                        // A non-zero STCODE shows STMSG read as a string. If STMSG is an object or
                        // array here, getString returns its JSON text.
                        Context ctx = adapter.context;
                        String stmsg = root.getString("STMSG");
                        MainActivity.showMessage(ctx, 2131231581, stmsg);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Records are appended to activity.reportList, not to a new list, so entries already
            // in it stay and the new ones follow them. Every field is read with getString, so one
            // record missing a key, such as ABL, throws into the catch below. The method then
            // returns with only a stack trace and no message.
            case 20: {
                NPAdharPayReport activity = (NPAdharPayReport) target;
                try {
                    if (root.getInt("STCODE") == 0) {
                        Object stmsg = root.get("STMSG");
                        ArrayList list = activity.reportList;
                        if (stmsg instanceof JSONArray) {
                            JSONArray jsonArray = root.getJSONArray("STMSG");
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject detail = jsonArray.getJSONObject(i);
                                AepsTransaction object = new AepsTransaction();
                                object.transactionId = detail.getString("TRNID");
                                object.transactionDate = detail.getString("TRNDATE");
                                object.transactionType = detail.getString("TRNTYP");
                                object.uidVid = detail.getString("UIDVID");
                                object.customerMobile = detail.getString("CMOBNO");
                                object.bankName = detail.getString("BKNM");
                                object.amount = detail.getString("AMT");
                                object.bankRefNo = detail.getString("BRNO");
                                object.status = detail.getString("STATUS");
                                object.firmName = detail.getString("FRNM");
                                object.ccf = detail.getString("CCF");
                                object.abl = detail.getString("ABL");
                                list.add(object);
                            }
                        } else {
                            JSONObject jsonObject = root.getJSONObject("STMSG");
                            AepsTransaction object2 = new AepsTransaction();
                            object2.transactionId = jsonObject.getString("TRNID");
                            object2.transactionDate = jsonObject.getString("TRNDATE");
                            object2.transactionType = jsonObject.getString("TRNTYP");
                            object2.uidVid = jsonObject.getString("UIDVID");
                            object2.customerMobile = jsonObject.getString("CMOBNO");
                            object2.bankName = jsonObject.getString("BKNM");
                            object2.amount = jsonObject.getString("AMT");
                            object2.bankRefNo = jsonObject.getString("BRNO");
                            object2.status = jsonObject.getString("STATUS");
                            object2.firmName = jsonObject.getString("FRNM");
                            object2.ccf = jsonObject.getString("CCF");
                            object2.abl = jsonObject.getString("ABL");
                            list.add(object2);
                        }
                        // The list is passed to the next screen through the static G1_2.aepsReports, not
                        // through the intent, and navigation happens only when the list holds at
                        // least one record. If it stays empty on success, the screen stays as it
                        // is with no message.
                        if (list.size() > 0) {
                            G1_2.aepsReports = list;
                            Intent intent = new Intent(activity, NPAadharpayrptlist.class);
                            intent.putExtra("page_type", "aeps");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            activity.finish();
                        }
                        return;
                    } else {
                        MainActivity.showMessage(activity, 2131231581, root.getString("STMSG"));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Ignores the reply entirely. Unless G1_2.serviceType is "6", it sets result -1, which
            // is Activity.RESULT_OK, with the activity's resultMessage as "msg" and the service
            // type as "Sertype". For "6" no result is set here. The activity finishes in both
            // cases.
            case 21: {
                NPAepsFAAuthentication activity = (NPAepsFAAuthentication) target;
                if (!"6".equals(G1_2.serviceType)) {
                    Intent intent = new Intent();
                    intent.putExtra("msg", activity.resultMessage);
                    intent.putExtra("Sertype", G1_2.serviceType);
                    activity.setResult(-1, intent);
                }
                activity.finish();
                break;
            }
            // On STCODE 0 the message is stored in pendingText and a summary is built from it, the
            // card number and three input fields, read in the order written. The summary is passed
            // to P1.l_2 together with the app name, colours, an icon and two button strings.
            // CallbackHandler kind 11, holding the activity, and ClickAction kind 13 are
            // registered, and B() is called last. hideProgress runs first on both outcomes.
            case 22: {
                NPIPCreditCardActivity activity = (NPIPCreditCardActivity) target;
                if (root.getInt("STCODE") == 0) {
                    activity.hideProgress();
                    activity.pendingText = root.getString("STMSG");
                    P1.l_2 builder = new P1.l_2(activity);
                    builder.A(G1_2.appName);
                    StringBuilder b = new StringBuilder();
                    b.append("Card Info : ");
                    b.append(activity.pendingText);
                    b.append("\nCard No : ");
                    b.append(activity.getCardNumber());
                    b.append("\nName : ");
                    EditText editText = activity.cvvField;
                    b.append(String.valueOf(editText.getText()));
                    b.append("\nMobile No : ");
                    editText = activity.expiryField;
                    b.append(String.valueOf(editText.getText()));
                    b.append("\nAmount : ");
                    EditText editText2 = activity.nameField;
                    b.append(editText2.getText());
                    builder.o(b.toString());
                    builder.m(R.color.colorPrimaryDark);
                    builder.n(R.drawable.ic_assignment_turned_in_black_24dp);
                    ((androidx.appcompat.app.AlertDialog) builder.t).setCancelable(true);
                    builder.w(activity.getString(2131886282));
                    builder.q(activity.getString(2131886280));
                    builder.s();
                    builder.y(R.color.colorPrimaryDark);
                    builder.x();
                    builder.r();
                    builder.v(new CallbackHandler(11, activity));
                    builder.p(new ClickAction(13));
                    builder.B();
                } else {
                    activity.hideProgress();
                    MainActivity.showMessage(activity, 2131231581, root.getString("STMSG"));
                }
                break;
            }
            // Cache first: when loadServices already returns rows for this serviceType, the reply
            // is ignored entirely, even if its STCODE is non-zero. Only an empty cache leads to
            // parsing. A non-zero STCODE or a parse error leaves serviceList null. That path shows
            // "Empty Data", and after a non-zero STCODE the server message is shown as well.
            case 23: {
                NPOtherUtilityService service2 = (NPOtherUtilityService) target;
                String serviceType = service2.serviceType;
                OperatorDbHelper dbHelper = service2.dbHelper;
                ArrayList serviceList;
                if (service2.loadServices(serviceType).size() > 0) {
                    serviceList = service2.loadServices(serviceType);
                } else {
                    ArrayList obj = new ArrayList();
                    try {
                        if (root.getInt("STCODE") == 0) {
                            Object stmsg = root.get("STMSG");
                            if (stmsg instanceof JSONArray) {
                                JSONArray jsonArray = root.getJSONArray("STMSG");
                                int length = jsonArray.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject jSONObject = jsonArray.getJSONObject(i);
                                    TransactionRecord transactionRecord = new TransactionRecord();
                                    transactionRecord.serviceId = jSONObject.getString("SERID");
                                    transactionRecord.operatorId = jSONObject.getString("OPRID");
                                    transactionRecord.serviceMode = jSONObject.getString("SERMODE");
                                    transactionRecord.serviceName = jSONObject.getString("SERNAME");
                                    transactionRecord.serviceType = jSONObject.getString("SERTYPE");
                                    transactionRecord.smsCode = jSONObject.getString("SERCODE");
                                    transactionRecord.remarks = jSONObject.getString("REM");
                                    // UB is read with getInt, so a value that is not numeric
                                    // throws. The whole reply is then discarded, because the table
                                    // is written only after every record has parsed.
                                    transactionRecord.ubServices = jSONObject.getInt("UB");
                                    obj.add(transactionRecord);
                                }
                            } else {
                                JSONObject jSONObject2 = root.getJSONObject("STMSG");
                                TransactionRecord transactionRecord2 = new TransactionRecord();
                                transactionRecord2.serviceId = jSONObject2.getString("SERID");
                                transactionRecord2.operatorId = jSONObject2.getString("OPRID");
                                transactionRecord2.serviceMode = jSONObject2.getString("SERMODE");
                                transactionRecord2.serviceName = jSONObject2.getString("SERNAME");
                                transactionRecord2.serviceType = jSONObject2.getString("SERTYPE");
                                transactionRecord2.smsCode = jSONObject2.getString("SERCODE");
                                transactionRecord2.remarks = jSONObject2.getString("REM");
                                transactionRecord2.ubServices = jSONObject2.getInt("UB");
                                obj.add(transactionRecord2);
                            }
                            // Clear followed by insert makes the table hold exactly this reply's
                            // records. With "STMSG": [] nothing is parsed, the old rows stay, and
                            // the reload below can return an empty list.
                            if (obj.size() > 0) {
                                dbHelper.clearTable(dbHelper.otherServiceListTable);
                                dbHelper.insertServices(dbHelper.otherServiceListTable, obj);
                            }
                            // Rows are read back from the table filtered by serviceType, so parsed
                            // records of another type do not appear. An empty result is a list,
                            // not null, so showServices receives it and "Empty Data" is not shown.
                            serviceList = service2.loadServices(serviceType);
                        } else {
                            MainActivity.showMessage(service2, 2131231581, root.getString("STMSG"));
                            serviceList = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        serviceList = null;
                    }
                }
                service2.serviceList = serviceList;
                if (serviceList != null) {
                    service2.showServices(serviceList);
                } else {
                    MainActivity.showMessage(service2, 2131231581, "Empty Data");
                }
                break;
            }
            // Unlike case 23 there is no cache check. Every successful reply rewrites
            // otherServiceListTable and then calls report.loadTransactions().
            case 24: {
                NPOtherUtilitytransactionReport report = (NPOtherUtilitytransactionReport) target;
                OperatorDbHelper dbHelper = report.transactionDatabase;
                ArrayList list = new ArrayList();
                try {
                    if (root.getInt("STCODE") == 0) {
                        Object stmsg = root.get("STMSG");
                        if (stmsg instanceof JSONArray) {
                            JSONArray jsonArray = root.getJSONArray("STMSG");
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jSONObject = jsonArray.getJSONObject(i);
                                TransactionRecord transactionRecord = new TransactionRecord();
                                transactionRecord.serviceId = jSONObject.getString("SERID");
                                transactionRecord.operatorId = jSONObject.getString("OPRID");
                                transactionRecord.serviceMode = jSONObject.getString("SERMODE");
                                transactionRecord.serviceName = jSONObject.getString("SERNAME");
                                transactionRecord.serviceType = jSONObject.getString("SERTYPE");
                                transactionRecord.smsCode = jSONObject.getString("SERCODE");
                                transactionRecord.remarks = jSONObject.getString("REM");
                                transactionRecord.ubServices = jSONObject.getInt("UB");
                                list.add(transactionRecord);
                            }
                        } else {
                            JSONObject jsonObject = root.getJSONObject("STMSG");
                            TransactionRecord m2 = new TransactionRecord();
                            m2.serviceId = jsonObject.getString("SERID");
                            m2.operatorId = jsonObject.getString("OPRID");
                            m2.serviceMode = jsonObject.getString("SERMODE");
                            m2.serviceName = jsonObject.getString("SERNAME");
                            m2.serviceType = jsonObject.getString("SERTYPE");
                            m2.smsCode = jsonObject.getString("SERCODE");
                            m2.remarks = jsonObject.getString("REM");
                            m2.ubServices = jsonObject.getInt("UB");
                            list.add(m2);
                        }
                        if (list.size() > 0) {
                            dbHelper.clearTable(dbHelper.otherServiceListTable);
                            dbHelper.insertServices(dbHelper.otherServiceListTable, list);
                        }
                        report.loadTransactions();
                    } else {
                        MainActivity.showMessage(report, 2131231581, root.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Checks report.transactions, not the parsed list. It therefore reflects whatever
                // loadTransactions left, or the field's earlier value when STCODE was non-zero or
                // parsing failed.
                if (report.transactions == null) {
                    MainActivity.showMessage(report, 2131231581, "Empty Data");
                }
                break;
            }
            case 25: {
                NPPaytmUPIReport activity = (NPPaytmUPIReport) target;
                try {
                    if (root.getInt("STCODE") == 0) {
                        Object stmsg = root.get("STMSG");
                        // Like the Aadhaar report, this appends to the activity's existing list
                        // and hands it over through a static field, here G1_2.upiReports.
                        ArrayList list = activity.reportList;
                        if (stmsg instanceof JSONArray) {
                            JSONArray jsonArray = root.getJSONArray("STMSG");
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jSONObject = jsonArray.getJSONObject(i);
                                PaytmTransaction transaction = new PaytmTransaction();
                                transaction.transactionId = jSONObject.getString("TRNID");
                                transaction.transactionDate = jSONObject.getString("TRNDATE");
                                transaction.customerName = jSONObject.getString("CNM");
                                transaction.customerMobile = jSONObject.getString("CMOBNO");
                                transaction.customerEmail = jSONObject.getString("CEML");
                                transaction.description = jSONObject.getString("DISC");
                                transaction.status = jSONObject.getString("STATUS");
                                list.add(transaction);
                            }
                        } else {
                            JSONObject jsonObject = root.getJSONObject("STMSG");
                            PaytmTransaction object = new PaytmTransaction();
                            object.transactionId = jsonObject.getString("TRNID");
                            object.transactionDate = jsonObject.getString("TRNDATE");
                            object.customerName = jsonObject.getString("CNM");
                            object.customerMobile = jsonObject.getString("CMOBNO");
                            object.customerEmail = jsonObject.getString("CEML");
                            object.description = jsonObject.getString("DISC");
                            object.status = jsonObject.getString("STATUS");
                            list.add(object);
                        }
                        if (list.size() > 0) {
                            G1_2.upiReports = list;
                            activity.startActivity(new Intent(activity, NPUPIPaytm_rptlist.class));
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            activity.finish();
                        }
                        return;
                    }
                    // Reached only for a non-zero STCODE, since the success path returns above. If
                    // STMSG is missing here, getString throws into the catch and nothing is shown.
                    MainActivity.showMessage(activity, 2131231581, root.getString("STMSG"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Ignores the reply and leaves everything to NPSettingsList.finishWithResult.
            case 26: {
                NPSettingsList.finishWithResult((NPSettingsList) target);
                break;
            }
            // Same cache-first flow as case 23 for NPUtilityService, except that it clears and
            // fills operatorListTable instead of otherServiceListTable.
            case 27: {
                NPUtilityService _this = (NPUtilityService) target;
                String serviceType = _this.serviceType;
                OperatorDbHelper dbHelper = _this.dbHelper;
                ArrayList serviceList2;
                if (_this.loadServices(serviceType).size() > 0) {
                    serviceList2 = _this.loadServices(serviceType);
                } else {
                    ArrayList list2 = new ArrayList();
                    try {
                        if (root.getInt("STCODE") == 0) {
                            Object stmsg = root.get("STMSG");
                            if (stmsg instanceof JSONArray) {
                                JSONArray jSONArray3 = root.getJSONArray("STMSG");
                                int length3 = jSONArray3.length();
                                for (int i3 = 0; i3 < length3; i3++) {
                                    JSONObject jSONObject3 = jSONArray3.getJSONObject(i3);
                                    TransactionRecord transactionRecord3 = new TransactionRecord();
                                    transactionRecord3.serviceId = jSONObject3.getString("SERID");
                                    transactionRecord3.operatorId = jSONObject3.getString("OPRID");
                                    transactionRecord3.serviceMode = jSONObject3.getString("SERMODE");
                                    transactionRecord3.serviceName = jSONObject3.getString("SERNAME");
                                    transactionRecord3.serviceType = jSONObject3.getString("SERTYPE");
                                    transactionRecord3.smsCode = jSONObject3.getString("SERCODE");
                                    transactionRecord3.remarks = jSONObject3.getString("REM");
                                    transactionRecord3.ubServices = jSONObject3.getInt("UB");
                                    list2.add(transactionRecord3);
                                }
                            } else {
                                JSONObject jSONObject4 = root.getJSONObject("STMSG");
                                TransactionRecord transactionRecord4 = new TransactionRecord();
                                transactionRecord4.serviceId = jSONObject4.getString("SERID");
                                transactionRecord4.operatorId = jSONObject4.getString("OPRID");
                                transactionRecord4.serviceMode = jSONObject4.getString("SERMODE");
                                transactionRecord4.serviceName = jSONObject4.getString("SERNAME");
                                transactionRecord4.serviceType = jSONObject4.getString("SERTYPE");
                                transactionRecord4.smsCode = jSONObject4.getString("SERCODE");
                                transactionRecord4.remarks = jSONObject4.getString("REM");
                                transactionRecord4.ubServices = jSONObject4.getInt("UB");
                                list2.add(transactionRecord4);
                            }
                            if (list2.size() > 0) {
                                dbHelper.clearTable(dbHelper.operatorListTable);
                                dbHelper.insertServices(dbHelper.operatorListTable, list2);
                            }
                            serviceList2 = _this.loadServices(serviceType);
                        } else {
                            MainActivity.showMessage(_this, 2131231581, root.getString("STMSG"));
                            serviceList2 = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        serviceList2 = null;
                    }
                }
                _this.serviceList = serviceList2;
                if (serviceList2 != null) {
                    _this.showServices(serviceList2);
                } else {
                    MainActivity.showMessage(_this, 2131231581, "Empty Data");
                }
                break;
            }
            // Same flow as case 24 for NPUtilitytransactionReport, except that it writes
            // operatorListTable and checks the report's transactionList field for "Empty Data".
            case 28: {
                NPUtilitytransactionReport report2 = (NPUtilitytransactionReport) target;
                OperatorDbHelper transactionDatabase2 = report2.dbHelper;
                ArrayList list3 = new ArrayList();
                try {
                    if (root.getInt("STCODE") == 0) {
                        Object stmsg2 = root.get("STMSG");
                        if (stmsg2 instanceof JSONArray) {
                            JSONArray jsonArray2 = root.getJSONArray("STMSG");
                            int length2 = jsonArray2.length();
                            for (int i2 = 0; i2 < length2; i2++) {
                                JSONObject jSONObject2 = jsonArray2.getJSONObject(i2);
                                TransactionRecord transactionRecord2 = new TransactionRecord();
                                transactionRecord2.serviceId = jSONObject2.getString("SERID");
                                transactionRecord2.operatorId = jSONObject2.getString("OPRID");
                                transactionRecord2.serviceMode = jSONObject2.getString("SERMODE");
                                transactionRecord2.serviceName = jSONObject2.getString("SERNAME");
                                transactionRecord2.serviceType = jSONObject2.getString("SERTYPE");
                                transactionRecord2.smsCode = jSONObject2.getString("SERCODE");
                                transactionRecord2.remarks = jSONObject2.getString("REM");
                                transactionRecord2.ubServices = jSONObject2.getInt("UB");
                                list3.add(transactionRecord2);
                            }
                        } else {
                            JSONObject jsonObject2 = root.getJSONObject("STMSG");
                            TransactionRecord transactionRecord5 = new TransactionRecord();
                            transactionRecord5.serviceId = jsonObject2.getString("SERID");
                            transactionRecord5.operatorId = jsonObject2.getString("OPRID");
                            transactionRecord5.serviceMode = jsonObject2.getString("SERMODE");
                            transactionRecord5.serviceName = jsonObject2.getString("SERNAME");
                            transactionRecord5.serviceType = jsonObject2.getString("SERTYPE");
                            transactionRecord5.smsCode = jsonObject2.getString("SERCODE");
                            transactionRecord5.remarks = jsonObject2.getString("REM");
                            transactionRecord5.ubServices = jsonObject2.getInt("UB");
                            list3.add(transactionRecord5);
                        }
                        if (list3.size() > 0) {
                            transactionDatabase2.clearTable(transactionDatabase2.operatorListTable);
                            transactionDatabase2.insertServices(transactionDatabase2.operatorListTable, list3);
                        }
                        report2.loadTransactions();
                    } else {
                        MainActivity.showMessage(report2, 2131231581, root.getString("STMSG"));
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                if (report2.transactionList == null) {
                    MainActivity.showMessage(report2, 2131231581, "Empty Data");
                }
                break;
            }
            // Fallback for every other kind, with NPWallet as the target. STCODE and STMSG are
            // both read before branching, so a missing key throws to the caller before anything is
            // shown. Success clears the edtP and edtR inputs and dismisses the OTP dialog. Failure
            // shows the message and leaves the dialog open.
            default: {
                NPWallet activity2 = (NPWallet) target;
                stcode = root.getInt("STCODE");
                String stmsg3 = root.getString("STMSG");
                if (stcode == 0) {
                    MainActivity.showMessage(activity2, R.drawable.correct, stmsg3);
                    ((NPCustomEditText) activity2.findCachedView(R.id.edtP)).setText("");
                    ((NPCustomEditText) activity2.findCachedView(R.id.edtR)).setText("");
                    activity2.getOtpDialog().dismiss();
                } else {
                    MainActivity.showMessage(activity2, 2131231581, stmsg3);
                }
                break;
            }
        }
    }
}
