/*
 * Acts as one shared callback object for many unrelated screens and requests. It implements
 * several listener interfaces, and in most of them the mode fixed at construction picks both what
 * target is cast to and what is done. onResponse handles the wallet report, the payment-link
 * screen and menu services, and onMessage handles status results for remarks and bill payment.
 * onError logs and alerts under a code per mode. The remaining methods restart an activity, hide a
 * view, forward a flow, record a location or count down a latch. target must have the type the
 * mode and method expect, or the cast throws.
 */
package app.callbacks3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.norvalia.OSerDynamicDetail;
import com.norvalia.OSerDynamicOpt;
import com.google.android.gms.internal.measurement.G1_2;
import com.nornenix.MainActivity;
import com.nornenix.NPWalletReport;
import com.nornenix.NPWalletrptlist;
import com.nornenix.NP_PaytmUPIActivity;

import app.analytics.EventUploadManager;
import app.api.ApiCallback;
import errors.ApiException;
import app.billing.BillClickListener;
import app.billing.RemarkHolder;
import app.callbacks.DialogClickListener;
import app.callbacks.RequestCallback;
import app.callbacks2.ApiRequest;
import app.callbacks2.ComplaintRequest;
import app.util.AppConfig;
import app.listeners.BankListCallback;
import app.listeners.ErrorCallback;
import location.LocationCallback;
import registerReceiver.XmlBuilder;
import app.model.ReportRecord;
import listeners.JsonResponseListener;
import pager.OtpRequest;
import app.recharge2.DthRequest;
import app.recharge2.PatternList;
import app.recharge2.PaymentModeTask;
import app.requests.RequestState;
import request.GroupListRequest;
import app.servicelogo.MenuAdapter;
import app.transaction.TransactionController;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Methods that ignore mode (onResult, hideView, collect, onLocationChanged, onComplete) still cast
 * target, so an instance works only for callbacks whose type matches what it was given.
 */
public final class SettlementCallback implements JsonResponseListener, kotlinx.coroutines.flow.Flow, com.google.android.gms.tasks.OnCompleteListener, BankListCallback, ApiCallback, LocationCallback, ErrorCallback {
    // Selects which of the shared callbacks this instance serves.
    public final int mode;
    /**
     * Its real type depends on mode and on which callback fires, ranging from a CountDownLatch to
     * an activity or a request holder.
     */
    public final Object target;

    /**
     * Nothing ties mode to target's type here; a mismatch surfaces only as a ClassCastException
     * when a callback runs.
     */
    public SettlementCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Ignores the list and reloads the OSerDynamicOpt screen by finishing it and starting its own
     * launch intent again.
     */
    @Override
    public void onResult(ArrayList list) {
        OSerDynamicOpt activity = (OSerDynamicOpt) this.target;
        activity.finish();
        activity.startActivity(activity.getIntent());
    }

    // Hides the swiped-away view and reports the dismissal to the owner.
    public void hideView(View view) {
        // A view already detached from its parent is left alone, but the owner is notified either
        // way.
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((Y2.h_2) this.target).a(0);
    }

    /**
     * Forwards collection to the flow held in target, giving it a W.t_2 built from 0 and the
     * caller's collector. A COROUTINE_SUSPENDED result is passed back unchanged so the coroutine
     * can resume later; any other result becomes Unit.
     */
    @Override
    public Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        W.t_2 wrapper = new W.t_2(0, collector);
        Object result = ((kotlinx.coroutines.flow.Flow) this.target).collect(wrapper, continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }

    /**
     * Mode 0 serves the wallet report, mode 1 the payment-link screen, and every other mode a
     * MenuAdapter.
     */
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (this.mode) {
            case 0: {
                int defaultValue = NPWalletReport.defaultValue;
                NPWalletReport report = (NPWalletReport) this.target;
                try {
                    // A nonzero STCODE means STMSG holds an error text, which is shown and nothing
                    // else happens.
                    if (response.getInt("STCODE") != 0) {
                        MainActivity.showResultDialog(report, 2131231581, response.getString("STMSG"));
                        return;
                    }
                    Object message = response.get("STMSG");
                    // STMSG may arrive as a JSONArray of records or as a single JSONObject, so
                    // both shapes are parsed into the same ReportRecord fields.
                    if (message instanceof JSONArray) {
                        JSONArray records = response.getJSONArray("STMSG");
                        int length = records.length();
                        for (int i = 0; i < length; i++) {
                            // Each key is read with getString, so a record missing any of them
                            // throws and ends the loop. Records added before it stay in
                            // wallet_items, but the list screen is not opened.
                            JSONObject item = records.getJSONObject(i);
                            ReportRecord reportRecord = new ReportRecord();
                            reportRecord.transactionId = item.getString("TRNID");
                            reportRecord.transactionDate = item.getString("TRNDATE");
                            reportRecord.mobileNo = item.getString("CMOBNO");
                            reportRecord.amount = item.getString("AMT");
                            reportRecord.branchNo = item.getString("BRNO");
                            reportRecord.status = item.getString("STATUS");
                            reportRecord.statusMessage = item.getString("STATUSMSG");
                            // The wallet rows (ReportAdapter mode 3) show the record under these names.
                            reportRecord.code = reportRecord.transactionId;
                            reportRecord.title = reportRecord.mobileNo;
                            reportRecord.subtitle = reportRecord.transactionDate;
                            reportRecord.count = reportRecord.branchNo;
                            reportRecord.total = reportRecord.status;
                            report.wallet_items.add(reportRecord);
                        }
                        // The list screen opens only if wallet_items is non-empty; an empty array
                        // leaves the report screen as it is.
                        if (report.wallet_items.size() > 0) {
                            // The records reach the next screen through the static
                            // G1_2.walletReports, not through Intent extras.
                            G1_2.walletReports = report.wallet_items;
                            report.startActivity(new Intent(report, NPWalletrptlist.class));
                            // The slide animation is set right after startActivity, and finishing
                            // the report screen removes it from the back stack.
                            report.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                            report.finish();
                        }
                    } else {
                        JSONObject item = response.getJSONObject("STMSG");
                        ReportRecord reportRecord = new ReportRecord();
                        reportRecord.transactionId = item.getString("TRNID");
                        reportRecord.transactionDate = item.getString("TRNDATE");
                        reportRecord.mobileNo = item.getString("CMOBNO");
                        reportRecord.amount = item.getString("AMT");
                        reportRecord.branchNo = item.getString("BRNO");
                        reportRecord.status = item.getString("STATUS");
                        reportRecord.statusMessage = item.getString("STATUSMSG");
                        // The wallet rows (ReportAdapter mode 3) show the record under these names.
                        reportRecord.code = reportRecord.transactionId;
                        reportRecord.title = reportRecord.mobileNo;
                        reportRecord.subtitle = reportRecord.transactionDate;
                        reportRecord.count = reportRecord.branchNo;
                        reportRecord.total = reportRecord.status;
                        report.wallet_items.add(reportRecord);
                        // After the add above this check always passes; it keeps the same flow as
                        // the array branch.
                        if (report.wallet_items.size() > 0) {
                            G1_2.walletReports = report.wallet_items;
                            report.startActivity(new Intent(report, NPWalletrptlist.class));
                            report.overridePendingTransition(com.belvador.R.anim.slide_in_right, com.belvador.R.anim.slide_out_left);
                            report.finish();
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                // Mode 1 reads STCODE outside any try, so a missing key throws the declared
                // JSONException to the caller.
                int statusCode = response.getInt("STCODE");
                NP_PaytmUPIActivity activity = (NP_PaytmUPIActivity) this.target;
                if (statusCode == 0) {
                    activity.dismissProgress();
                    String message = response.getString("STMSG");
                    // The link is held in a Ref.ObjectRef so the Share listener reads it through
                    // the same holder.
                    kotlin.jvm.internal.Ref.ObjectRef link = new kotlin.jvm.internal.Ref.ObjectRef();
                    link.element = response.getString("LNK");
                    // Example: STMSG "Link created" and LNK "abc" produce a dialog body with "Link
                    // created" on the first line and "abc" on the second.
                    String text = message + "\n" + (String) link.element;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // Back and outside taps do not close the dialog; the user must pick Ok,
                    // handled by DialogActionListener mode 3, or Share, which gets the link holder
                    // and the activity.
                    builder.setMessage(text).setTitle(G1_2.appName).setIcon(2131231588).setCancelable(false).setPositiveButton("Ok", new DialogActionListener(3)).setNegativeButton("Share", new ShareLinkDialogListener(link, activity));
                    builder.create();
                    builder.setCancelable(false);
                    builder.show();
                    TextView firstInputText = activity.upiIdEditText;
                    // The three inputs are cleared only on success; on failure they keep what the
                    // user entered.
                    firstInputText.setText("");
                    TextView secondInputText = activity.amountEditText;
                    secondInputText.setText("");
                    TextView thirdInputText = activity.noteEditText;
                    thirdInputText.setText("");
                } else {
                    // Progress is dismissed on both paths before any dialog appears.
                    activity.dismissProgress();
                    MainActivity.showResultDialog(activity, 2131231581, response.getString("STMSG"));
                }
                return;
            }
            default: {
                // The service name comes from the adapter context's string resources and is passed
                // along with the response.
                MenuAdapter adapter = (MenuAdapter) this.target;
                String serviceName = adapter.context.getResources().getString(2131886138);
                MenuAdapter.handleServiceResponse(adapter, response, serviceName);
                return;
            }
        }
    }

    @Override
    public void onMessage(String status) {
        // Mode 5 ignores the status argument and decides from AppConfig.statusCode, which must be
        // set and non-null. Every other mode decides from status itself.
        switch (this.mode) {
            case 5: {
                RemarkHolder remarkHolder = (RemarkHolder) this.target;
                if (AppConfig.statusCode.equals("0")) {
                    remarkHolder.getDialog().dismiss();
                    // Toast length 1 is LENGTH_LONG; on success the remark dialog closes first,
                    // and on failure it stays open showing the same message.
                    Toast.makeText(remarkHolder.context, AppConfig.statusMessage, 1).show();
                    return;
                } else {
                    Toast.makeText(remarkHolder.context, AppConfig.statusMessage, 1).show();
                    return;
                }
            }
            default: {
                // The screen is reached through three casts: this listener's target is a
                // BillClickListener, whose owner's target is the OSerDynamicDetail activity.
                DialogClickListener dialogClickListener = (DialogClickListener) this.target;
                if (status.equals("0")) {
                    Toast.makeText((OSerDynamicDetail) ((BillClickListener) dialogClickListener.target).owner.target, AppConfig.statusMessage, 0).show();
                    Intent intent = new Intent();
                    intent.setClassName("com.belvador", "com.belvador.dashboard.HomePage");
                    // Status "0" shows a short toast and opens the home page by explicit class
                    // name. Flag 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so activities stacked
                    // above an existing home page instance are closed.
                    intent.addFlags(67108864);
                    ((OSerDynamicDetail) ((BillClickListener) dialogClickListener.target).owner.target).startActivity(intent);
                    ((OSerDynamicDetail) ((BillClickListener) dialogClickListener.target).owner.target).overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
                } else {
                    // Any other status shows AppConfig.statusMessage in an alert and leaves the
                    // screen in place.
                    BasePage.showAlert((OSerDynamicDetail) ((BillClickListener) dialogClickListener.target).owner.target, 2131230943, AppConfig.statusMessage);
                }
                return;
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix is stored as strings in static fields, so every OSerDynamicDetail instance sees
        // the newest values. They are filled before permissionHelper is told the location is
        // ready.
        OSerDynamicDetail.longitude = String.valueOf(location.getLongitude());
        OSerDynamicDetail.latitude = String.valueOf(location.getLatitude());
        OSerDynamicDetail.accuracy = String.valueOf(location.getAccuracy());
        ((OSerDynamicDetail) this.target).permissionHelper.onLocationReady();
    }

    @Override
    public void onError(ApiException error) {
        // Each mode logs with its own code and passes the same code to BasePage.errorMessage for
        // the alert text. Example: mode 13 logs "401" and alerts with errorMessage(context, "401",
        // error).
        switch (this.mode) {
            case 6: {
                XmlBuilder.logError("581", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                // Mode 6 expects target to be a ResponseHandler whose owner is the detail screen.
                OSerDynamicDetail detail = (OSerDynamicDetail) ((ResponseHandler) this.target).owner;
                BasePage.showAlert(detail, 2131230943, BasePage.errorMessage(detail, "581", error));
                return;
            }
            case 13: {
                XmlBuilder.logError("401", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                DthRequest dthRequest = (DthRequest) this.target;
                Context context = dthRequest.context;
                String message = BasePage.errorMessage(context, "401", error);
                BasePage.showAlert(dthRequest.context, 2131230943, message);
                return;
            }
            case 14: {
                XmlBuilder.logError("601", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                DthRequest dthRequest = (DthRequest) this.target;
                Context context = dthRequest.context;
                BasePage.showAlert(context, 2131230943, BasePage.errorMessage(context, "601", error));
                return;
            }
            case 15: {
                XmlBuilder.logError("611", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                OtpRequest pageRequest = (OtpRequest) this.target;
                Context context = (Context) pageRequest.context;
                BasePage.showAlert(context, 2131230943, BasePage.errorMessage(context, "611", error));
                return;
            }
            case 16: {
                XmlBuilder.logError("151", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                ComplaintRequest complaintRequest = (ComplaintRequest) this.target;
                Context context = (Context) complaintRequest.context;
                String message = BasePage.errorMessage(context, "151", error);
                BasePage.showAlert((Context) complaintRequest.context, 2131230943, message);
                return;
            }
            case 17: {
                // Mode 17 logs through XmlBuilder.log without the error object and hides progress
                // before alerting; the Context comes from contextOrPage rather than context.
                XmlBuilder.log("701", XmlBuilder.appendMessage(error, new StringBuilder("Error: ")));
                BasePage.hideProgress();
                RequestState requestState = (RequestState) this.target;
                Context context = (Context) requestState.contextOrPage;
                BasePage.showAlert(context, 2131230943, BasePage.errorMessage(context, "701", error));
                return;
            }
            case 18: {
                XmlBuilder.logError("821", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                ApiRequest apiRequest = (ApiRequest) this.target;
                Context context = (Context) apiRequest.context;
                BasePage.showAlert(context, 2131230943, BasePage.errorMessage(context, "821", error));
                return;
            }
            case 19: {
                XmlBuilder.logError("921", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                ComplaintRequest complaintRequest = (ComplaintRequest) this.target;
                Context context = (Context) complaintRequest.context;
                BasePage.showAlert(context, 2131230943, BasePage.errorMessage(context, "921", error));
                return;
            }
            case 20: {
                XmlBuilder.logError("201", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                GroupListRequest serviceRequest = (GroupListRequest) this.target;
                Context context = (Context) serviceRequest.context;
                BasePage.showAlert(context, 2131230943, BasePage.errorMessage(context, "201", error));
                return;
            }
            case 21: {
                XmlBuilder.logError("941", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                TransactionController transactionController = (TransactionController) this.target;
                Context context = (Context) transactionController.context;
                BasePage.showAlert(context, 2131230943, BasePage.errorMessage(context, "941", error));
                return;
            }
            case 22: {
                XmlBuilder.logError("231", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                EventUploadManager eventUploadManager = (EventUploadManager) this.target;
                Context context = (Context) eventUploadManager.context;
                String message = BasePage.errorMessage(context, "231", error);
                BasePage.showAlert((Context) eventUploadManager.context, 2131230943, message);
                return;
            }
            case 23: {
                XmlBuilder.logError("221", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                TransactionController transactionController = (TransactionController) this.target;
                Context context = (Context) transactionController.context;
                BasePage.showAlert(context, 2131230943, BasePage.errorMessage(context, "221", error));
                return;
            }
            case 24: {
                XmlBuilder.logError("331", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                EventUploadManager eventUploadManager = (EventUploadManager) this.target;
                Context context = (Context) eventUploadManager.context;
                String message = BasePage.errorMessage(context, "331", error);
                BasePage.showAlert((Context) eventUploadManager.context, 2131230943, message);
                return;
            }
            case 25: {
                XmlBuilder.logError("321", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                RequestCallback requestCallback = (RequestCallback) this.target;
                Context context = (Context) requestCallback.context;
                BasePage.showAlert(context, 2131230943, BasePage.errorMessage(context, "321", error));
                return;
            }
            case 26: {
                XmlBuilder.logError("501", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                RequestState requestState = (RequestState) this.target;
                Context context = (Context) requestState.context;
                BasePage.showAlert(context, 2131230943, BasePage.errorMessage(context, "501", error));
                return;
            }
            case 27: {
                XmlBuilder.logError("301", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                PatternList patternList = (PatternList) this.target;
                Context context = patternList.context;
                // Mode 27 closes the progress dialog first, then shows the alert.
                BasePage.closeProgressDialog();
                BasePage.showAlert(context, 2131230943, BasePage.errorMessage(context, "301", error));
                return;
            }
            case 28: {
                XmlBuilder.logError("421", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                PaymentModeTask paymentModeTask = (PaymentModeTask) this.target;
                Context context = paymentModeTask.context;
                BasePage.showAlert(context, 2131230943, BasePage.errorMessage(context, "421", error));
                return;
            }
            default: {
                // Any mode without its own case, 0 or 5 for example, casts target to
                // ComplaintRequest and uses code "731".
                XmlBuilder.logError("731", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);
                ComplaintRequest complaintRequest = (ComplaintRequest) this.target;
                Context context = (Context) complaintRequest.context;
                String message = BasePage.errorMessage(context, "731", error);
                BasePage.showAlert((Context) complaintRequest.context, 2131230943, message);
                return;
            }
        }
    }

    /**
     * The task's outcome is ignored: success, failure and cancellation each count the latch in
     * target down once. A thread blocked in await is released when the count reaches zero.
     */
    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Sets mode to 10 and keeps source as target; the owner argument is not stored.
     */
    public SettlementCallback(W1.n_2 source, Y1.h_2 owner) {
        this.mode = 10;
        this.target = source;
    }
}
