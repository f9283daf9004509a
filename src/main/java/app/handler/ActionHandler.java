/*
 * One class bundles many unrelated callbacks, and the int kind picks which behaviour a shared
 * method runs. Most methods cast target to the one type their kind expects, so each instance only
 * works for the interface it was built for. The server-answer callbacks (r, f, k, onMessage, run)
 * either parse a JSON reply or read AppConfig.statusCode and statusMessage, then update the screen
 * held in target. Those AppConfig fields must already hold the current answer when the callbacks
 * run. The remaining methods submit work to an executor, pass calls on to a content-info builder,
 * show or dismiss a bottom dialog, or handle the FCM token and the app-id preferences.
 */
package app.handler;

import registerReceiver.XmlBuilder;
import download.ItemHolder;

import M.f_2;

import app.adapters.ActionClickListener2;
import adapters.ActivityHolder;
import app.adapters.ItemAdapter;
import app.adapters.ListItemAdapter;
import app.adapters.RecyclerListAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import callbacks.BankListCallback;
import callbacks.RefreshListener;
import callbacks.TaskCallback;

import app.util.AppConfig;

import app.database.DatabaseHelper;
import database.PendingRequest;

import dialogs.AlertBuilder;

import app.recharge2.DthRequest;

import app.listener.ViewClickHandler;

import location.LocationCallback;
import location.LocationHelper;

import logging.ErrorLogger;

import app.model.DetailRecord;

import app.recharge.DashboardClickHandler;
import app.recharge.DialogClickHandler;
import app.recharge.DiscountRedeemDialog;
import app.recharge.EnquiryClickListener;
import app.recharge.LastRechargeOpener;
import app.recharge.MenuActionReceiver;
import app.recharge.ResponseRouter;

import state.AmountState;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.BasePage;
import com.belvador.dashboard.AEPSSettlementReport;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.ChangeMobNo;
import com.belvador.dashboard.ComplaintRegister;
import com.belvador.dashboard.DTHActivation_connection;
import com.belvador.dashboard.DTHActivation_customer;
import com.belvador.dashboard.DTHOperatorCheck;
import com.belvador.dashboard.ForgetPwd;
import com.belvador.dashboard.HomePage;
import com.belvador.dashboard.LoginActivity;


import g1.h_2;
import g1.m_2;
import g1.n_2;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import k.i_2;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Each overridden method casts target to a fixed type, so calling it on an instance built with a
 * different kind or target throws ClassCastException; pick the constructor that matches the
 * interface the caller will use.
 */
public class ActionHandler
        implements OnSuccessListener,
        compat.ContentBuilder,
        ItemHolder,
        M.c_2,
        T2.a_2,
        D4.a_2,
        i_2,
        TaskCallback,
        n1.a_2,
        f1.b_2,
        BankListCallback,
        g1.j_2,
        LocationCallback,
        com.google.android.gms.tasks.OnCompleteListener
{
    // selects which of the handled behaviours this instance performs
    public final int kind;
    public static volatile ActionHandler instance;
    /**
     * The object every behaviour acts on; its type depends on the constructor: an AlertBuilder for
     * kind 6, SharedPreferences for kind 8, a Context for kind 3, and whatever the caller passes
     * for the two-argument constructor.
     */
    public Object target;

    // region Constructors
    public ActionHandler(int type) {
        kind = type;
        // Kind 5 leaves target null, and every other kind starts with a fresh empty HashSet, so
        // methods that cast target to another type cannot be used with an instance from this
        // constructor.
        switch (type)
        {
            case 5 : break;
            default: target = new HashSet<>();
        }
    }

    public ActionHandler(int type, Object object) {
        kind = type;
        switch (type)
        {
            // The switch has only a default branch, so the object is stored unchanged whatever the
            // kind.
            default: target = object;

        }
    }
    // endregion

    public ActionHandler(ClipData clipData, int n) {
        this.kind = 10;
        // The ContentInfo methods g, n, h and b all cast target to ContentInfo.Builder, so the
        // value stored here must be one for them to work.
        this.target = E2.a_2.f(clipData, n);
    }

    public ActionHandler(AlertBuilder builder)
    {
        kind = 6;
        target = builder;
        // The second argument is a theme resource passed to the Dialog, and the view below is
        // inflated with no parent, so it gets its layout params only from the dialog window.
        Dialog dialog = new Dialog(builder.context, 2131951908);
        View view = builder.activity.getLayoutInflater().inflate(2131493012, null);
        ImageView iconView = (ImageView) view.findViewById(2131296441);
        TextView titleView = (TextView) view.findViewById(2131296446);
        TextView contentView = (TextView) view.findViewById(2131296439);
        FrameLayout customLayout = (FrameLayout) view.findViewById(2131296440);
        Button firstButton = (Button) view.findViewById(2131296438);
        Button secondButton = (Button) view.findViewById(2131296442);
        // Icon and title are applied only when the builder has them; otherwise the inflated
        // defaults stay as they are.
        if (builder.icon != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(builder.icon);
        }
        CharSequence title = builder.title;
        if (title != null) {
            titleView.setText(title);
        }
        View customView = builder.customView;
        if (customView != null) {
            // A View may have only one parent, and addView throws IllegalStateException if the
            // custom view is still attached, so the old parent is emptied first; this also removes
            // any siblings it had there.
            if (customView.getParent() != null) {
                ((ViewGroup) builder.customView.getParent()).removeAllViews();
            }
            customLayout.addView(builder.customView);
            // Zero padding lets the custom view fill the frame edge to edge.
            customLayout.setPadding(0, 0, 0, 0);
        }
        dialog.setContentView(view);
        dialog.setCancelable(builder.cancelable);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and is
        // only as tall as its content.
        dialog.getWindow().setLayout(-1, -2);
        // 80 is Gravity.BOTTOM, which anchors the dialog to the bottom of the screen.
        dialog.getWindow().setGravity(80);
        // Storing the dialog on the builder is what lets requestFocus (kind 6) and dismissDialog
        // find it later; if they run before this constructor has, they do nothing.
        builder.dialog = dialog;
    }

    /**
     * Error callback. Kind 18 reports to an AEPSSettlementReport screen, and every other kind
     * reports to a DTHOperatorCheck screen; both show the same generic string resource as the
     * message.
     */
    @Override
    public void f(l1.a_2 error)
    {
        String s = "onError errorDetail : ";
        switch (kind)
        {
            case 18:
                {
                // A nonzero error.t is treated as a code that comes with a body, so all three
                // fields are logged; with zero, only the detail text u is logged.
                if (error.t != 0) {
                    Log.d("Jordan", "onError errorCode : " + error.t);
                    Log.d("Jordan", "onError errorBody : " + error.s);
                    Log.d("Jordan", s + error.u);
                } else {
                    Log.d("Jordan", s + error.u);
                }

                AEPSSettlementReport report = (AEPSSettlementReport) target;
                BasePage.showMessage((Context)report, 2131230943, report.getResources().getString(2131886317));
            }
            break;
            // The default branch hides the progress indicator before showing the message, so the
            // screen does not stay blocked after a failed operator lookup.
            default: {
                if (error.t != 0) {
                    Log.d(((DTHOperatorCheck) target).tag, error.t + "-" + error.s + "-" + error.u);
                } else {
                    Log.d(((DTHOperatorCheck) target).tag, error.u);
                }

                BasePage.hideProgress();
                BasePage.showMessage((Context) target, 2131230943, ((DTHOperatorCheck) target).getResources().getString(2131886317));
            }

        }
    }

    /**
     * target must be a LocationHelper. The settings response is cast but only a fixed string from
     * the helper's context is logged, so nothing in the response changes behaviour.
     */
    @Override
    public void onSuccess(Object o)
    {
        com.google.android.gms.location.LocationSettingsResponse result = (com.google.android.gms.location.LocationSettingsResponse) o;
        Log.i("b", ((LocationHelper) target).context.getString(2131886275));
    }

    /**
     * Each branch decides success by comparing AppConfig.statusCode with "0" and shows
     * AppConfig.statusMessage, not the s argument. Kinds 20, 21 and 22 handle mobile change,
     * complaint and discount redeem; any other kind handles DTH customer activation.
     */
    @Override
    public void onMessage(String s)
    {
        switch (kind) {
            case 20: {

                // Kind 20: target is a ViewClickHandler whose target is the ChangeMobNo screen.
                if (AppConfig.statusCode.equals("0")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder((ChangeMobNo) ((ViewClickHandler) target).target);
                    builder.setTitle(2131886153);
                    builder.setMessage(AppConfig.statusMessage);
                    builder.setPositiveButton("OK", new DialogClickHandler(2, this));
                    // The new number is stored globally before the local database update, so
                    // AppConfig reflects it even if the update below fails.
                    AppConfig.mobileNumber = ((ChangeMobNo) ((ViewClickHandler) target).target).newMobileInput.getText().toString();
                    DatabaseHelper databaseHelper = ((ChangeMobNo) ((ViewClickHandler) target).target).dbhelper;
                    String str= DatabaseHelper.tableName;
                    String number = ((ChangeMobNo) ((ViewClickHandler) target).target).newMobileInput.getText().toString();
                    String oldNumber = ((ChangeMobNo) ((ViewClickHandler) target).target).oldMobileInput.getText().toString();
                    databaseHelper.getClass();
                    try {
                        databaseHelper.database = databaseHelper.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("MobileNumber", number);
                        // Every OldChat row whose MobileNumber equals the old input is rewritten
                        // to the new input. For example, rows stored under the old number move to
                        // the new one, and if no row matches, nothing changes.
                        databaseHelper.database.update("OldChat", contentValues, "MobileNumber = ?", new String[]{oldNumber});
                        databaseHelper.database.close();

                    } catch (Exception e) {
                        // The database is closed on both paths; the error is printed and logged,
                        // and the flow continues.
                        databaseHelper.database.close();
                        e.printStackTrace();
                        ErrorLogger.logException(e);

                    }
                    // The success dialog is shown after the update attempt whether or not the
                    // update succeeded, because the catch above does not return.
                    builder.show();


                } else {
                    // A nonzero status leaves the database and AppConfig.mobileNumber untouched
                    // and only shows the server message.
                    BasePage.showMessage((ChangeMobNo) ((ViewClickHandler) target).target, 2131230943, AppConfig.statusMessage);

                }

                break;
            }

            case 21: {
                // Kind 21: the ComplaintRegister screen is reached through the handler field of a
                // DashboardClickHandler.
                if (AppConfig.statusCode.equals("0")) {

                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder((ComplaintRegister) ((DashboardClickHandler) target).handler);
                    builder.setTitle(2131886153);
                    String message= AppConfig.statusMessage;
                    builder.setMessage(message);
                    builder.setPositiveButton("OK", new DialogClickHandler(5, this));
                    builder.show();


                }
                else {
                    BasePage.showMessage((ComplaintRegister) ((DashboardClickHandler) target).handler, 2131230943, AppConfig.statusMessage);

                }

                break;
            }

            case 22: {
                // Kind 22: on success the dialog closes and then asks its host activity to
                // refresh; that activity must implement RefreshListener, or the cast throws.
                if (AppConfig.statusCode.equals("0")) {

                    ((DiscountRedeemDialog) target).getDialog().dismiss();
                    ((RefreshListener) ((DiscountRedeemDialog) target).getActivity()).refresh();
                } else {
                    DiscountRedeemDialog fe = (DiscountRedeemDialog) target;
                    BasePage.showMessage(fe.getActivity(), 2131230943, AppConfig.statusMessage);
                }

                break;
            }

            default: {
                // Default kind: the DTH customer activation screen is reached through a
                // ViewClickHandler.
                if (AppConfig.statusCode.equals("0")) {

                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder((DTHActivation_customer) ((ViewClickHandler) target).target);
                    builder.setTitle(2131886153);
                    String message= AppConfig.statusMessage;
                    builder.setMessage(message);
                    builder.setPositiveButton("OK", new DialogClickHandler(6, this));
                    // The dialog cannot be cancelled, so only its OK button, handled by
                    // DialogClickHandler kind 6, closes it.
                    builder.setCancelable(false);
                    builder.show();


                } else {
                    BasePage.showMessage((DTHActivation_customer) ((ViewClickHandler) target).target, 2131230943, AppConfig.statusMessage);

                }

                break;
            }
        }

    }

    @Override
    public void o(k.k_2 menu) {}

    @Override
    public void run()
    {


        // Kind 19 hands the result to LastRechargeOpener with mode 0 for success and 1 otherwise,
        // posted through runOnUiThread so it runs on the main thread. The default branch touches
        // views directly, so it must be called on the main thread.
        switch (kind) {
            case 19: {

                if (AppConfig.statusCode.equals("0")) {

                    ((MenuActionReceiver)target).activity.runOnUiThread(new LastRechargeOpener(this,0));

                } else {

                    ((MenuActionReceiver)target).activity.runOnUiThread(new LastRechargeOpener(this,1));
                }


                break;


            }

            default: {



                if (AppConfig.statusCode.equalsIgnoreCase("0"))
                {

                    // The offer list from DthRequest is copied into the shared AmountState, so
                    // other code reading AmountState.amounts sees the same list the adapter shows.
                    AmountState.amounts = DthRequest.offerList;
                    int selectedPosition = DTHActivation_connection.selectedPosition;
                    // If no offer list is present, the existing adapter is left in place rather
                    // than cleared.
                    if (AmountState.amounts != null) {

                        ItemAdapter adapter = new ItemAdapter(2131493014, 3, ((DTHActivation_connection)target), AmountState.amounts);
                        adapter.items = AmountState.amounts;
                        adapter.layoutRes = 2131493014;
                        ((DTHActivation_connection)target).amountAdapter = adapter;

                        ((DTHActivation_connection)target).amountAdapter.notifyDataSetChanged();


                        ((DTHActivation_connection)target).amountListView.setAdapter(((DTHActivation_connection)target).amountAdapter);
                    }
                } else {
                    // On failure both the shared amounts and the list's adapter are cleared, so
                    // stale offers from an earlier answer are not shown.
                    AmountState.amounts=null;
                    ((DTHActivation_connection)target).amountListView.setAdapter(null);

                }

                break;
            }
        }

    }

    /**
     * target must be an ExecutorService. The callable runs on it, and this thread blocks until it
     * finishes.
     */
    public Object invokeAndAwait(Callable callable)
    {
        ExecutorService executorService = (ExecutorService) target;
        try {
            Object result;
            Looper mainLooper = Looper.getMainLooper();
            Looper currentThread = Looper.myLooper();
            // On the main thread the wait is capped at 4 seconds so the UI is not frozen. A slower
            // task throws TimeoutException, which the generic catch turns into null.
            if (mainLooper == currentThread) {
                result = executorService.submit(callable).get(4L, TimeUnit.SECONDS);
            } else {
                // Off the main thread the caller waits without limit.
                result = executorService.submit(callable).get();
            }
            return result;
        } catch (RejectedExecutionException unused) {
            // A rejected submission returns null instead of throwing, so callers must treat null
            // as "not run".
            u4.b_2.c().e("CrashlyticsCore", "Executor is shut down because we're handling a fatal crash.", null);
            return null;
        } catch (Exception e) {
            // Also covers a failure inside the callable (ExecutionException), an interrupted wait
            // and a timeout; every one of them yields null.
            u4.b_2.c().f("CrashlyticsCore", "Failed to execute task.", e);
            return null;
        }
    }

    /**
     * target is an ActionClickListener2 whose target is an ActivityHolder; its context must be an
     * Activity for the viewer launch.
     */
    @Override
    public void openFile(File file)
    {
        ActionClickListener2 listener = (ActionClickListener2) target;
        if (AppConfig.statusCode.equalsIgnoreCase("0")) {
            // A null file is treated as a failed save even when the status code reports success.
            if (file != null) {

                ActivityHolder holder = (ActivityHolder) listener.target;
                Context context = holder.context;
                ((BaseActivity) holder.holder).getClass();
                try {
                    Uri uri = Uri.fromFile(file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Pick the MIME type from the file extension so Android knows which app should open the file
                    if (!file.toString().contains(".jpeg") && !file.toString().contains(".jpg") && !file.toString().contains(".png")) {
                        if (file.toString().contains(".pdf")) {
                            intent.setDataAndType(uri, "application/pdf");
                        } else {
                            intent.setData(uri);
                        }
                    } else {
                        intent.setDataAndType(uri, "image/*");
                    }
                    ((Activity)context).startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    // Thrown when no installed app handles the intent; the user sees a plain-text
                    // message.
                    BasePage.showMessage(context, 2131230943, "File supported application is not installed in your device");
                    ErrorLogger.logException(e);

                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                    BasePage.showMessage(context, 2131230943, context.getResources().getString(2131886317));
                    ErrorLogger.logException(e2);

                }
            } else {
                BasePage.showMessage(((ActivityHolder) listener.target).context, 2131230943, "File Not Save Successfully");
            }
        } else {
            BasePage.showMessage(((ActivityHolder) listener.target).context, 2131230943, AppConfig.statusMessage);

        }
    }

    /**
     * Response handler for kind 18 (settlement report) and every other kind (operator check). Both
     * take the JSON object inside the raw text, read its MRRESP member, and treat STCODE 0 as
     * success.
     */
    @Override
    public void r(String responseModel)
    {

        String strResponse;

        switch (kind) {
            case 18: {

                AEPSSettlementReport report = (AEPSSettlementReport) target;
                // An empty response is ignored entirely: nothing is shown and the progress
                // indicator is not hidden.
                if (!responseModel.isEmpty()) {
                    try {
                        // Text before the first '{' and after the last '}' is dropped. For
                        // example, 'ok{"MRRESP":{...}}\n' yields the object. With no '{', indexOf
                        // gives -1, substring throws, and the catch shows the generic message.
                        strResponse = new JSONObject(responseModel.substring(responseModel.indexOf("{"), responseModel.lastIndexOf("}") + 1)).getJSONObject("MRRESP").toString();

                        JSONObject mrr = new JSONObject(strResponse);
                        // getInt throws if STCODE is missing or not numeric, which also ends in
                        // the generic message.
                        int statusCode = mrr.getInt("STCODE");
                        BasePage.hideProgress();
                        Log.d("", mrr.toString());
                        if (statusCode == 0) {
                            // A fresh list replaces any earlier one, so repeated queries never mix
                            // rows.
                            report.reportList = new ArrayList();

                            // STMSG may be an array for several rows or a single object for one
                            // row. Both are mapped to DetailRecord with the same keys, and any
                            // other type adds no rows, so the list stays empty.
                            if (mrr.get("STMSG") instanceof JSONArray) {

                                JSONArray jsonArray2 = mrr.getJSONArray("STMSG");
                                for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                                    JSONObject jobj = jsonArray2.getJSONObject(i2);
                                    DetailRecord detailRecord = new DetailRecord();
                                    // getString throws JSONException on a missing key, so one
                                    // incomplete row aborts the whole parse and no rows are shown.
                                    detailRecord.transactionId = jobj.getString("TID");
                                    detailRecord.transactionDate = jobj.getString("TD");
                                    detailRecord.transactionType = jobj.getString("TT");
                                    detailRecord.bankName = jobj.getString("BN");
                                    detailRecord.accountNumber = jobj.getString("ACNO");
                                    detailRecord.remarks = jobj.getString("REM");
                                    detailRecord.acd = jobj.getString("ACD");
                                    detailRecord.acr = jobj.getString("ACR");
                                    detailRecord.dper = jobj.getString("DPER");
                                    detailRecord.drs = jobj.getString("DRS");
                                    detailRecord.totalAmount = jobj.getString("TAMT");
                                    detailRecord.status = jobj.getString("STT");
                                    String message= jobj.getString("STC");
                                    detailRecord.utr = jobj.getString("UTR");
                                    ((ArrayList) report.reportList).add(detailRecord);
                                }
                            } else if (mrr.get("STMSG") instanceof JSONObject) {
                                JSONObject jobj2 = mrr.getJSONObject("STMSG");
                                DetailRecord detailRecord = new DetailRecord();
                                detailRecord.transactionId = jobj2.getString("TID");
                                detailRecord.transactionDate = jobj2.getString("TD");
                                detailRecord.transactionType = jobj2.getString("TT");
                                detailRecord.bankName = jobj2.getString("BN");
                                detailRecord.accountNumber = jobj2.getString("ACNO");
                                detailRecord.remarks = jobj2.getString("REM");
                                detailRecord.acd = jobj2.getString("ACD");
                                detailRecord.acr = jobj2.getString("ACR");
                                detailRecord.dper = jobj2.getString("DPER");
                                detailRecord.drs = jobj2.getString("DRS");
                                detailRecord.totalAmount = jobj2.getString("TAMT");
                                detailRecord.status = jobj2.getString("STT");
                                String message= jobj2.getString("STC");
                                detailRecord.utr = jobj2.getString("UTR");
                                ((ArrayList) report.reportList).add(detailRecord);
                            }


                            // With rows present, the input form and empty view are hidden and the
                            // list is shown in a vertical LinearLayoutManager (orientation 1, not
                            // reversed).
                            if(((ArrayList) report.reportList).size()>0) {
                                report.inputLayout.setVisibility(View.GONE);

                                report.emptyView.setVisibility(View.GONE);

                                report.recyclerView.setVisibility(View.VISIBLE);
                                for (Object row : (ArrayList) report.reportList) ((DetailRecord) row).showAsSettlement(); // the rows read the record under other names
                                RecyclerListAdapter adapter = new RecyclerListAdapter(0);
                                new BasePage();
                                adapter.items = ((ArrayList) report.reportList);
                                adapter.layoutRes = 2131492917;
                                LinearLayoutManager layout_manager = new LinearLayoutManager(report, 1, false);
                                report.recyclerView.setLayoutManager(layout_manager);
                                report.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                                report.recyclerView.setAdapter(adapter);

                            }
                            else{

                                // An empty result shows the empty view; the input form keeps
                                // whatever visibility it had.
                                report.recyclerView.setVisibility(View.GONE);
                                report.emptyView.setVisibility(View.VISIBLE);


                            }
                        }
                        else {

                            // On a nonzero status, STMSG is read as the error text shown to the
                            // user.
                            report.recyclerView.setVisibility(View.GONE);
                            report.emptyView.setVisibility(View.VISIBLE);
                            BasePage.showMessage(report, 2131230943, mrr.getString("STMSG"));

                        }
                    } catch (Exception e1) {
                        // Any parse or mapping failure lands here and shows the generic string
                        // resource.
                        e1.printStackTrace();
                        BasePage.showMessage(report, 2131230943, report.getResources().getString(2131886317));
                    }
                }
            }
            break;
            default: {

                // Default kind: target is the DTHOperatorCheck screen, which gets the detected
                // operator.
                DTHOperatorCheck check = (DTHOperatorCheck) target;
                if (!responseModel.isEmpty()) {
                    try {
                        strResponse = new JSONObject(responseModel.substring(responseModel.indexOf("{"), responseModel.lastIndexOf("}") + 1)).getJSONObject("MRRESP").toString();

                        JSONObject mrr = new JSONObject(strResponse);
                        int statusCode = mrr.getInt("STCODE");
                        String message= mrr.getString("STMSG");
                        if (statusCode == 0) {
                            // On success STMSG must be an object carrying OPER, the detected
                            // operator name.
                            JSONObject jsonObject = mrr.getJSONObject("STMSG");

                            check.operatorName = jsonObject.getString("OPER");


                            // The operator adapter is rebuilt from operatorList before matching,
                            // so spinner positions line up with that list.
                            check.operatorAdapter = new ListItemAdapter(check, check.operatorList, "d");
                            check.operatorSpinner.setAdapter(check.operatorAdapter);
                            for(int i2 = 0; i2 < check.operatorSpinner.getCount(); i2++) {
                                check.operatorAdapter.getOperator(1);
                                // The first entry whose serviceName contains the upper-cased name
                                // is selected and focus moves to the input. For example, OPER
                                // "abc" becomes "ABC" and matches an entry "ABC DIGITAL"; with no
                                // match the selection stays where the new adapter put it.
                                if(check.operatorAdapter.getOperator(i2).serviceName.toString().contains((CharSequence) check.operatorName.toUpperCase())) {

                                    check.operatorSpinner.setSelection(i2);
                                    check.inputField.requestFocus();
                                    break;
                                }
                            }
                        }
                        else{
                            // On failure the server message is shown and the operator list is
                            // reset so the user can pick manually.
                            BasePage.hideProgress();
                            BasePage.showMessage((Context)check,2131230943,message);
                            check.operatorAdapter = new ListItemAdapter(check, check.operatorList, "d");
                            check.operatorSpinner.setAdapter(check.operatorAdapter);

                        }
                        BasePage.hideProgress();
                    }
                    catch (Exception e1) {
                        // Progress is hidden before the message so the screen is usable again
                        // after a parse failure.
                        BasePage.hideProgress();
                        e1.printStackTrace();

                        BasePage.showMessage((Context)check,2131230943,check.getResources().getString(2131886317));

                    }
                }
            }
        }

    }

    /**
     * Error callback. Kind 26 reports to the enquiry screen and every other kind to ForgetPwd;
     * each logs the error, then shows a message prefixed with the screen name and two spaces.
     */
    @Override
    public void k(n_2 error) {
        switch (kind) {
            case 26: {
                XmlBuilder.logError("Enquiry", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);

                // The first instanceof test that matches decides the message, so if these error
                // classes inherit from one another, reordering the branches changes which text
                // appears. The h_2 branch is the only one that omits the second string.
                if (error instanceof m_2) {
                    BasePage.showMessage(((EnquiryClickListener) target).enquiry, 2131230943, "Enquiry  " + ((EnquiryClickListener) target).enquiry.getResources().getString(2131886818) + " " + ((EnquiryClickListener) target).enquiry.getResources().getString(2131886831));
                } else if (error instanceof h_2) {
                    BasePage.showMessage(((EnquiryClickListener) target).enquiry, 2131230943, "Enquiry  " + ((EnquiryClickListener) target).enquiry.getResources().getString(2131886214));
                } else if (error instanceof g1.a_2) {
                    BasePage.showMessage(((EnquiryClickListener) target).enquiry, 2131230943, "Enquiry  " + ((EnquiryClickListener) target).enquiry.getResources().getString(2131886543) + " " + ((EnquiryClickListener) target).enquiry.getResources().getString(2131886831));

                } else if (error instanceof g1.l_2) {
                    BasePage.showMessage(((EnquiryClickListener) target).enquiry, 2131230943, "Enquiry  " + ((EnquiryClickListener) target).enquiry.getResources().getString(2131886787) + " " + ((EnquiryClickListener) target).enquiry.getResources().getString(2131886831));
                } else if (error instanceof g1.g) {
                    BasePage.showMessage(((EnquiryClickListener) target).enquiry, 2131230943, "Enquiry  " + ((EnquiryClickListener) target).enquiry.getResources().getString(2131886544) + " " + ((EnquiryClickListener) target).enquiry.getResources().getString(2131886831));
                } else {
                    BasePage.showMessage(((EnquiryClickListener) target).enquiry, 2131230943, "Enquiry  " + ((EnquiryClickListener) target).enquiry.getResources().getString(2131886317) + " " + ((EnquiryClickListener) target).enquiry.getResources().getString(2131886831));
                }
            }
            break;

            default: {
                // Same mapping as kind 26, with the ForgetPwd screen reached through
                // ViewClickHandler.target.
                XmlBuilder.logError("ForgetPwd", new Object[]{XmlBuilder.appendMessage(error, new StringBuilder("Error: "))}, error);

                if (error instanceof m_2) {
                    BasePage.showMessage((ForgetPwd) ((ViewClickHandler) target).target, 2131230943, "ForgetPwd  " + ((ForgetPwd) ((ViewClickHandler) target).target).getResources().getString(2131886818) + " " + ((ForgetPwd) ((ViewClickHandler) target).target).getResources().getString(2131886831));
                } else if (error instanceof h_2) {
                    BasePage.showMessage((ForgetPwd) ((ViewClickHandler) target).target, 2131230943, "ForgetPwd  " + ((ForgetPwd) ((ViewClickHandler) target).target).getResources().getString(2131886214));
                } else if (error instanceof g1.a_2) {
                    BasePage.showMessage((ForgetPwd) ((ViewClickHandler) target).target, 2131230943, "ForgetPwd  " + ((ForgetPwd) ((ViewClickHandler) target).target).getResources().getString(2131886543) + " " + ((ForgetPwd) ((ViewClickHandler) target).target).getResources().getString(2131886831));
                } else if (error instanceof g1.l_2) {
                    BasePage.showMessage((ForgetPwd) ((ViewClickHandler) target).target, 2131230943, "ForgetPwd  " + ((ForgetPwd) ((ViewClickHandler) target).target).getResources().getString(2131886787) + " " + ((ForgetPwd) ((ViewClickHandler) target).target).getResources().getString(2131886831));
                } else if (error instanceof g1.g) {
                    BasePage.showMessage((ForgetPwd) ((ViewClickHandler) target).target, 2131230943, "ForgetPwd  " + ((ForgetPwd) ((ViewClickHandler) target).target).getResources().getString(2131886544) + " " + ((ForgetPwd) ((ViewClickHandler) target).target).getResources().getString(2131886831));
                } else {
                    BasePage.showMessage((ForgetPwd) ((ViewClickHandler) target).target, 2131230943, "ForgetPwd  " + ((ForgetPwd) ((ViewClickHandler) target).target).getResources().getString(2131886317) + " " + ((ForgetPwd) ((ViewClickHandler) target).target).getResources().getString(2131886831));
                }

                break;
            }
        }


    }

    /**
     * FCM token callback; target is a ResponseRouter whose target is the LoginActivity.
     */
    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        // On failure the error is logged and nothing is saved, so the stored token keeps its
        // previous value.
        if (!task.isSuccessful()) {
            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
            return;
        }
        String token = (String) task.getResult();
        ((LoginActivity)((ResponseRouter) target).target).locationHelper.saveToken(token);
        LoginActivity activity = (LoginActivity) ((ResponseRouter) target).target;
        PendingRequest prefs = activity.locationHelper;
        String key = PendingRequest.KEY_USER_NAME;
        // Auto-login runs only when a user name was saved earlier; a missing or empty value leaves
        // the user on the login screen.
        if(!prefs.preferences.getString(key, "").isEmpty())
        {
            try {
                // Errors during login are printed, logged, and reported with the generic message
                // instead of propagating out of the callback.
                new BasePage().login(activity, activity.locationHelper, false, false);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.logException(e);

                BasePage.showMessage(activity, 2131230943, activity.getResources().getString(2131886317));

            }
        }
    }

    /**
     * g, n and h pass each setting straight to the ContentInfo.Builder held in target through
     * E2.a_2.
     */
    @Override
    public void g(Bundle bundle) {
        E2.a_2.m((ContentInfo.Builder)target,bundle);
    }

    @Override
    public void n(int n) {
        E2.a_2.k((ContentInfo.Builder)target,n);
    }

    @Override
    public void h(Uri uri) {
        E2.a_2.l((ContentInfo.Builder)target,uri);
    }

    @Override
    public void l(Typeface typeface) {
        if (((P2.b_2) target).o(typeface))
        {
            ((P2.b_2) target).i(false);
        }
    }

    /**
     * Kind 6 shows the dialog prepared by the AlertBuilder constructor; any other kind treats
     * target as a View and tries to focus it.
     */
    public void requestFocus() {
        switch (kind) {


            case 6: {
                AlertBuilder alertBuilder = (AlertBuilder) target;

                // A null builder or a builder without a dialog is silently ignored.
                if (alertBuilder != null) {

                    Dialog dialog = alertBuilder.dialog;
                    if (dialog != null) {
                        ((Dialog) dialog).show();

                    }
                }

                break;
            }
            default: {
                View receivedViews = (View) target;

                if (receivedViews != null) {
                    View viewWithFocus = null;
                    // A view that edits text, or one shown in a layout editor, takes focus itself;
                    // otherwise whatever view already has focus in its window is used.
                    if (receivedViews.isInEditMode() || receivedViews.onCheckIsTextEditor()) {
                        receivedViews.requestFocus();
                        viewWithFocus = receivedViews;
                    } else {
                        viewWithFocus = receivedViews.getRootView().findFocus();
                    }


                    // If nothing has focus, the window's content root (android.R.id.content) is
                    // used as a fallback.
                    if (viewWithFocus == null) {
                        viewWithFocus = receivedViews.getRootView().findViewById(android.R.id.content);
                    }


                    // The follow-up task is posted only when the window has focus. post runs it
                    // later on the view's UI thread, after the current message finishes.
                    if (viewWithFocus != null && viewWithFocus.hasWindowFocus()) {

                        viewWithFocus.post(new B.a_2(4, viewWithFocus));
                    }

                }
                break;
            }
        }
    }

    /** dismissDialog under the name the money-transfer answer handlers call. */
    public void c() {
        dismissDialog();
    }

    /** requestFocus (shows the dialog) under the name the money-transfer answer handlers call. */
    public void s() {
        requestFocus();
    }

    /**
     * Works only when target is an AlertBuilder; it does nothing if the builder or its dialog is
     * null.
     */
    public void dismissDialog() {
        AlertBuilder alertBuilder = (AlertBuilder) target;

        if (alertBuilder != null) {

            Dialog dialog = alertBuilder.dialog;
            if (dialog != null) {
                ((Dialog) dialog).dismiss();

            }
        }

    }






    /** The content-info builder under the names the input-content branch of CallbackHandler calls. */
    @Override
    public void setLinkUri(Uri uri) {
        h(uri);
    }

    @Override
    public void setExtras(Bundle bundle) {
        g(bundle);
    }

    /**
     * build and b return the same kind of object, so either name may be used to finish the
     * content-info builder.
     */
    @Override
    public Object build() {
        return b();
    }

    @Override
    public f_2 b() {
        // android.view.ContentInfo exists only from API level 31, so this path must not run on
        // older devices.
        return new f_2(new k1.c_2(((ContentInfo.Builder)target).build()));
    }


    /**
     * target is a provider whose value is a Context; the method returns that context's package
     * name.
     */
    @Override
    public Object get() {
        String packageName = ((Context) ((D4.a_2) target).get()).getPackageName();
        // A null name is turned into an explicit NullPointerException with a provider-style
        // message instead of being returned.
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * target is a u4.c_2 whose getFilesDir supplies the directory.
     */
    public File ensureFilesDir() {
        File file = ((u4.c_2) target).getFilesDir();
        // Returns the directory if it exists or mkdirs creates it; otherwise the failure is logged
        // and null is returned, which callers must check.
        if (file.exists() || file.mkdirs()) {
            return file;
        }
        u4.b_2.c().k("Fabric", "Couldn't create file", null);
        return null;
    }

    /**
     * Creates an empty EnumSet for a Gson type. For EnumSet<Color>, the first type argument is
     * Color.class and noneOf(Color.class) is returned.
     */
    @Override
    public Object m() {
        Type type = (Type) target;
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Type argType = pt.getActualTypeArguments()[0];
            if (argType instanceof Class) {
                return EnumSet.noneOf((Class) argType);
            }
        }
        // A raw EnumSet, or an argument that is a wildcard or a type variable rather than a Class,
        // cannot name an enum, so Gson's JsonIOException is thrown.
        throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + type.toString());
    }



    /**
     * Fire-and-forget: the runnable is wrapped in B1.l_2 and submitted, and a shut-down executor
     * is logged rather than thrown.
     */
    public void submitTask(Runnable runnable)
    {
        try {
            ((ExecutorService) target).submit(new B1.l_2(runnable, 0));
        } catch (RejectedExecutionException unused) {
            u4.b_2.c().e("CrashlyticsCore", "Executor is shut down because we're handling a fatal crash.", null);

        }
    }

    /**
     * Same as submitTask, but the callable is wrapped in B1.m_2 and its result is never read here.
     */
    public void submitCallable(Callable callable)
    {
        try {
            ((ExecutorService) target).submit(new B1.m_2(0, callable));
        } catch (RejectedExecutionException unused) {
            u4.b_2.c().e("CrashlyticsCore", "Executor is shut down because we're handling a fatal crash.", null);

        }
    }

    /**
     * Always returns false, so the menu item click is never reported as consumed.
     */
    @Override
    public boolean i(k.k_2 menu, MenuItem item)
    {
        R2.l_2 receiver = (R2.l_2) target;
        // getClass on a null target throws NullPointerException, so these lines only check that
        // the receiver is present.
        receiver.getClass();
        receiver.getClass();
        return false;
    }

    /**
     * target must be a HomePage, whose permissionHelper stops updates once a fix arrives.
     */
    @Override
    public void onLocationChanged(Location location)
    {
        // The coordinates are stored as strings in AppConfig. For example, latitude 12.5 becomes
        // "12.5". Updates then stop, so one fix is kept per start.
        AppConfig.latitude = "" + location.getLatitude();
        AppConfig.longitude = "" + location.getLongitude();
        AppConfig.accuracy = "" + location.getAccuracy();
        ((HomePage)target).permissionHelper.stopUpdates();
    }

    /**
     * Kind 3: keeps the kit's context in target and calls kit.e().
     */
    public ActionHandler(u4.f_2 kit)
    {
        kind=3;
        Context context = kit.u;
        // The context must be set on the kit before this constructor runs; otherwise it throws.
        if (context == null) {
            throw new IllegalStateException("Cannot get directory before context has been set. Call Fabric.with() first");
        }
        target=context;

        kit.e();
        context.getPackageName();

    }


    /**
     * Kind 8: target holds the app-id SharedPreferences, wiped when the app appears to have been
     * restored from a backup.
     */
    public ActionHandler(Context context)
    {
        kind = 8;
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        target = sharedPreferences;
        File file = androidx.core.content.ContextCompat.getNoBackupFilesDir(context);
        boolean z = false;
        // The marker file lives in the no-backup directory, which Android backup does not restore.
        // It is missing after a fresh install and after a restore.
        File file2 = new File(file, "com.google.android.gms.appid-no-backup");
        if (!file2.exists()) {
            try {
                // createNewFile returns true only the first time, so the check below runs once per
                // install or restore.
                if (file2.createNewFile()) {
                    synchronized (this) {
                        // Non-empty preferences with no marker file can only have come back from a
                        // backup. For example, after a restore the prefs hold values and the file
                        // is missing, so they are cleared; a fresh install finds them empty and
                        // leaves them alone.
                        z = sharedPreferences.getAll().isEmpty();
                    }
                    if (!z) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit writes synchronously, so the cleared state is on disk before
                            // the constructor returns.
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG; the failure is logged only when debug logging is enabled
                // for the tag, and no exception escapes the constructor.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Error creating file in no backup dir: ");
                    sb.append(e.getMessage());
                    Log.d("FirebaseMessaging", sb.toString());
                }
            }
        }

    }


}
