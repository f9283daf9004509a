/*
 * Implements a single callback object whose behavior depends on the integer kind fixed at
 * construction, with the untyped slots first and second holding that kind's state. The network
 * handlers q, r and f receive server replies or errors for a money-transfer or bill screen. The
 * replies are parsed from an MRRESP object and branch on STCODE, then fill lists, adapters and
 * pagers on the host screen held in second. Other entry points make the same type act as a
 * fragment lifecycle dispatcher, a named-operation evaluator, a cached key-value lookup against a
 * content provider, a rule runner, an action-mode wrapper, an emoji span collector and a
 * name=value toString builder. Every method casts first and second without checking them. A caller
 * must therefore build the instance through the constructor matching the kind it will be used as.
 */
package app.callbacks4;

import M.D_2;
import M.S_2;
import M.Z_2;

import app.adapters.ItemAdapter;
import app.adapters.ModeSpinnerAdapter;
import app.billing.BillClickListener;
import app.billing.IconLoader;
import app.billing.SpinnerItem;
import app.callbacks.DelayedTask;
import app.util.AppConfig;
import app.database.DatabaseHelper;
import app.model.BankItem;
import app.model.BankModel;
import app.model.TransactionItem;
import pager.BankAdapter;
import pager.OtpPresenter;
import pager.OtpRequest;
import app.callbacks3.ResponseHandler;
import app.model.FormField;
import logging.ErrorLogger;
import app.listeners.DefaultListener;
import app.moneytransfer.DmrClickHandler;
import listeners.JsonResponseListener;
import app.recharge2.TaggedListener;
import registerReceiver.XmlBuilder;
import app.model.TransactionRecord;
import app.servicelogo.LogoAdapter;

import android.animation.Animator;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.text.v_2;
import androidx.emoji2.text.y_2;
import androidx.fragment.app.I_2;
import androidx.fragment.app.V_2;
import androidx.fragment.app.W_2;
import androidx.fragment.app.q_2;

import com.norvalia.BasePage;
import com.norvalia.OSerDynamicDetail;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.F1_2;
import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.V1_2;
import com.google.android.gms.internal.measurement.b2_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.internal.measurement.w1;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.measurement.x1_2;
import com.google.android.gms.internal.measurement.z1_2;
import com.nornenix.MainActivity;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTRefund;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNMTReport;

import f.B_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.internal.measurement.k1_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class stands in for many callback interfaces. Which methods work on an instance depends on
 * how its constructor filled first and second, because each method casts the slots to the types it
 * expects.
 */
public class ActionCallback implements com.google.android.gms.tasks.Continuation, JsonResponseListener, g1.j_2, g1.k_2, com.google.android.gms.tasks.OnCompleteListener, androidx.emoji2.text.n_2, I.d, n1.a_2, j.a_2 {
    /**
     * Set once by every constructor. The int constructor, f, q, r and toString switch on it; the
     * other methods ignore it and rely only on what the slots hold.
     */
    public final int kind;
    /**
     * Untyped slot whose type depends on kind. Examples: the DatabaseHelper for kinds 17 and 19,
     * the CopyOnWriteArrayList of a kind 16 dispatcher, the operation map of kind 22, or the rule
     * TreeMap of kind 24.
     */
    public Object first;
    /**
     * Companion slot, usually the host screen or owner that receives the result. Examples:
     * DMRCMNAddRecipient for kind 17, the I_2 manager for kind 16, or the fallback operation group
     * for kind 22.
     */
    public Object second;

    /**
     * Builds state of its own only for kinds 12, 22 and 24. Every other kind gets two synchronized
     * WeakHashMaps, which is the layout that notifyCompletion and onComplete read.
     */
    public ActionCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 12: {
                // Kind 12 starts with an empty SparseIntArray in first and the shared e_2.d value
                // in second.
                com.google.android.gms.common.e_2 defaultValue = com.google.android.gms.common.e_2.d;
                first = new SparseIntArray();
                second = defaultValue;
                return;
            }
            case 22: {
                // For kind 22, first maps operation-code strings to the t_2 group that handles
                // them. The t_2(6) in second receives any call whose name no group registered.
                first = new HashMap<>();
                second = new t_2(6);
                // Each group's list is filled before registerOperations runs, because registration
                // reads the list at that moment; an operation added later would not be mapped. If
                // two groups listed the same operation, the group registered later would own it.
                t_2 bitwise = new t_2(0);
                ArrayList bitwiseOps = bitwise.a_3;
                bitwiseOps.add(w_2.BITWISE_AND);
                bitwiseOps.add(w_2.BITWISE_LEFT_SHIFT);
                bitwiseOps.add(w_2.BITWISE_NOT);
                bitwiseOps.add(w_2.BITWISE_OR);
                bitwiseOps.add(w_2.BITWISE_RIGHT_SHIFT);
                bitwiseOps.add(w_2.BITWISE_UNSIGNED_RIGHT_SHIFT);
                bitwiseOps.add(w_2.BITWISE_XOR);
                registerOperations(bitwise);
                t_2 comparison = new t_2(1);
                ArrayList comparisonOps = comparison.a_3;
                comparisonOps.add(w_2.EQUALS);
                comparisonOps.add(w_2.GREATER_THAN);
                comparisonOps.add(w_2.GREATER_THAN_EQUALS);
                comparisonOps.add(w_2.IDENTITY_EQUALS);
                comparisonOps.add(w_2.IDENTITY_NOT_EQUALS);
                comparisonOps.add(w_2.LESS_THAN);
                comparisonOps.add(w_2.LESS_THAN_EQUALS);
                comparisonOps.add(w_2.NOT_EQUALS);
                registerOperations(comparison);
                t_2 control = new t_2(2);
                ArrayList controlOps = control.a_3;
                controlOps.add(w_2.APPLY);
                controlOps.add(w_2.BLOCK);
                controlOps.add(w_2.BREAK);
                controlOps.add(w_2.CASE);
                controlOps.add(w_2.DEFAULT);
                controlOps.add(w_2.CONTINUE);
                controlOps.add(w_2.DEFINE_FUNCTION);
                controlOps.add(w_2.FN);
                controlOps.add(w_2.IF);
                controlOps.add(w_2.QUOTE);
                controlOps.add(w_2.RETURN);
                controlOps.add(w_2.SWITCH);
                controlOps.add(w_2.TERNARY);
                registerOperations(control);
                t_2 logical = new t_2(3);
                ArrayList logicalOps = logical.a_3;
                logicalOps.add(w_2.AND);
                logicalOps.add(w_2.NOT);
                logicalOps.add(w_2.OR);
                registerOperations(logical);
                t_2 loops = new t_2(4);
                ArrayList loopOps = loops.a_3;
                loopOps.add(w_2.FOR_IN);
                loopOps.add(w_2.FOR_IN_CONST);
                loopOps.add(w_2.FOR_IN_LET);
                loopOps.add(w_2.FOR_LET);
                loopOps.add(w_2.FOR_OF);
                loopOps.add(w_2.FOR_OF_CONST);
                loopOps.add(w_2.FOR_OF_LET);
                loopOps.add(w_2.WHILE);
                registerOperations(loops);
                t_2 math = new t_2(5);
                ArrayList mathOps = math.a_3;
                mathOps.add(w_2.ADD);
                mathOps.add(w_2.DIVIDE);
                mathOps.add(w_2.MODULUS);
                mathOps.add(w_2.MULTIPLY);
                mathOps.add(w_2.NEGATE);
                mathOps.add(w_2.POST_DECREMENT);
                mathOps.add(w_2.POST_INCREMENT);
                mathOps.add(w_2.PRE_DECREMENT);
                mathOps.add(w_2.PRE_INCREMENT);
                mathOps.add(w_2.SUBTRACT);
                registerOperations(math);
                t_2 misc = new t_2(7);
                ArrayList miscOps = misc.a_3;
                miscOps.add(w_2.ASSIGN);
                miscOps.add(w_2.CONST);
                miscOps.add(w_2.CREATE_ARRAY);
                miscOps.add(w_2.CREATE_OBJECT);
                miscOps.add(w_2.EXPRESSION_LIST);
                miscOps.add(w_2.GET);
                miscOps.add(w_2.GET_INDEX);
                miscOps.add(w_2.GET_PROPERTY);
                miscOps.add(w_2.NULL);
                miscOps.add(w_2.SET_PROPERTY);
                miscOps.add(w_2.TYPEOF);
                miscOps.add(w_2.UNDEFINED);
                miscOps.add(w_2.VAR);
                registerOperations(misc);
                return;
            }
            case 24:
                // Kind 24 keeps rules and listeners in TreeMaps keyed by Integer, so executeRules
                // visits them in ascending key order, for example 1, then 5, then 20.
                first = new TreeMap<>();
                second = new TreeMap<>();
                return;
            default:
                // A weak key lets an entry disappear once nothing else refers to it. The
                // synchronized wrappers are the monitors notifyCompletion locks while it copies
                // the maps.
                first = Collections.synchronizedMap(new WeakHashMap<>());
                second = Collections.synchronizedMap(new WeakHashMap<>());
                return;
        }
    }

    /**
     * Handles the kind 19 reply to the gateway-list request. It rebuilds dialog.selectedItems and
     * installs a new ModeSpinnerAdapter on bankGatewaySpinner. An empty reply only closes the
     * progress dialog and does not reach the finally that closes the DatabaseHelper.
     */
    private void onServiceTypesResponse(String response) {
        DatabaseHelper dbhelper = (DatabaseHelper) this.first;
        DMRCMNBMTSend dialog = (DMRCMNBMTSend) this.second;
        if (!response.isEmpty()) {
            try {
                // The reply may carry text around the JSON, so only the span from the first { to
                // the last } is parsed. For ok{"MRRESP":{...}} followed by a newline, the leading
                // ok and the newline are dropped. With no brace at all, substring throws and the
                // catch shows the generic error.
                int jsonStart = response.indexOf("{");
                int jsonEnd = response.lastIndexOf("}");
                // The progress dialog is closed before parsing, so it goes away whether parsing
                // then succeeds or throws.
                BasePage.closeProgressDialog();
                String json = response.substring(jsonStart, jsonEnd + 1);
                JSONObject root = new JSONObject(json);
                Log.d(dialog.tag, "" + root);

                JSONObject jsonrsp = root.getJSONObject("MRRESP");
                int STCODE = jsonrsp.getInt("STCODE");

                // STCODE 0 means success; any other code shows the server's STMSG text as the
                // error.
                if (STCODE == 0) {
                    // The list is cleared first, so a repeated reply replaces the gateway list
                    // instead of appending to it.
                    dialog.selectedItems.clear();

                    Object stmsgObj = jsonrsp.get("STMSG");
                    // STMSG arrives either as an array of gateways or as one object for a single
                    // gateway, and both give the same BankItem. Any other type leaves the list
                    // empty, but the adapter is still installed over it.
                    if (stmsgObj instanceof JSONArray) {
                        JSONArray jsonMsgArray = jsonrsp.getJSONArray("STMSG");
                        for (int i = 0; i < jsonMsgArray.length(); ++i) {
                            JSONObject item = jsonMsgArray.getJSONObject(i);
                            BankItem ref = new BankItem();
                            ref.gatewayId = item.getInt("GTID");
                            ref.gatewayName = item.getString("GTNAME");
                            ref.apiGroup = item.getString("APIGN");
                            // The gateway spinner shows name and SpinnerItemListener sends code as BNKPP.
                            ref.name = ref.gatewayName;
                            ref.code = ref.apiGroup;
                            dialog.selectedItems.add(ref);
                        }
                    } else {
                        if (stmsgObj instanceof JSONObject) {
                            JSONObject stmsg = jsonrsp.getJSONObject("STMSG");
                            BankItem ref = new BankItem();
                            ref.gatewayId = stmsg.getInt("GTID");
                            ref.gatewayName = stmsg.getString("GTNAME");
                            ref.apiGroup = stmsg.getString("APIGN");
                            // The gateway spinner shows name and SpinnerItemListener sends code as BNKPP.
                            ref.name = ref.gatewayName;
                            ref.code = ref.apiGroup;
                            dialog.selectedItems.add(ref);
                        }
                    }

                    // The adapter's context, items and layout are assigned directly after
                    // construction, so it shows the list that was just refilled on
                    // dialog.selectedItems.
                    ModeSpinnerAdapter adapter = new ModeSpinnerAdapter(dialog, 2131492922);
                    adapter.context = dialog;
                    adapter.items = dialog.selectedItems;
                    adapter.layoutResId = 2131492922;

                    // The adapter is stored on the dialog as well as set on the spinner, so the
                    // screen can reach the adapter now in use.
                    dialog.permissionHelper = adapter;
                    dialog.bankGatewaySpinner.setAdapter(adapter);
                } else {
                    DMRCMNBasePage.showErrorDialog(dialog, jsonrsp.getString("STMSG"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                DMRCMNBasePage.showErrorDialog(dialog, dialog.getResources().getString(2131886227));
            } finally {
                // Runs for every non-empty reply, parse failures included, so the helper is closed
                // once the reply has been handled.
                dbhelper.close();
            }
        } else {
            BasePage.closeProgressDialog();
        }
    }

    /**
     * Handles the kind 20 reply to the add-customer request made through a DmrClickHandler. second
     * holds the handler, and the handler's activity is the send screen that gets updated.
     */
    private void onOtpResponse(String response) {
        DmrClickHandler handler = (DmrClickHandler) this.second;
        DMRCMNBMTSend activity = handler.activity;
        // The reply is logged before the empty check, so even an empty reply leaves a line under
        // the activity's tag.
        Log.d(activity.tag, response);
        if (!response.isEmpty()) {
            try {
                int jsonStart = response.indexOf("{");
                int jsonEnd = response.lastIndexOf("}") + 1;
                JSONObject root = new JSONObject(response.substring(jsonStart, jsonEnd));
                Log.d(activity.tag, "" + root);
                JSONObject jsonrsp = root.getJSONObject("MRRESP");
                int STCODE = jsonrsp.getInt("STCODE");
                // The progress dialog is closed only after MRRESP and STCODE have been read. If
                // parsing throws earlier, the catch closes it, so every non-empty reply ends with
                // the dialog closed.
                BasePage.closeProgressDialog();

                if (STCODE == 0) {
                    int checkotp = jsonrsp.getInt("OTPREQ");
                    // otpState is set to 1, the name field is cleared and otpDialog.c() runs
                    // before the branch. OTPREQ then decides whether otpState stays 1 or drops to
                    // 0.
                    activity.otpState = 1;
                    activity.nameEdit.setText("");
                    activity.otpDialog.c();

                    // OTPREQ 1 opens a dialog built through F1.a_2, titled Add Customer OTP, that
                    // wraps activity.otpView and is kept in deleteDialog. Any other value shows
                    // STMSG in a success-styled alert instead.
                    if (checkotp == 1) {
                        activity.otpState = 1;
                        F1.a_2 builder = new F1.a_2(activity);
                        builder.e = "Add Customer OTP";
                        builder.a(config.ServerConfig.customStyle);
                        builder.g = false;
                        builder.f = activity.otpView;
                        activity.deleteDialog = new H3.c_2(builder);
                        activity.deleteDialog.s();
                    } else {
                        activity.otpState = 0;
                        q1.MessageDialog seviceAlert = new q1.MessageDialog(activity, 1);
                        seviceAlert.f(config.ServerConfig.successStyle);
                        seviceAlert.e(jsonrsp.getString("STMSG"));
                        seviceAlert.c(2131099771);
                        seviceAlert.d(2131231036);
                        seviceAlert.a.setCancelable(false);
                        seviceAlert.j(activity.getString(2131886281));
                        seviceAlert.l();
                        seviceAlert.k();
                        // The alert's button listener receives this callback under tag 17, which
                        // gives it the handler stored in second.
                        seviceAlert.i(new TaggedListener(17, this));
                        seviceAlert.g();
                    }
                } else {
                    // A non-zero STCODE shows the server's STMSG as an error on the send screen.
                    DMRCMNBasePage basePage = activity.basePage;
                    String msg = jsonrsp.getString("STMSG");
                    basePage.getClass();
                    DMRCMNBasePage.showErrorDialog(activity, msg);
                }
            } catch (Exception e) {
                // A parse failure closes the progress dialog and shows the generic error string
                // from the activity's resources, then prints the stack trace.
                BasePage.closeProgressDialog();
                DMRCMNBasePage basePage = activity.basePage;
                String error = activity.getResources().getString(2131886227);
                basePage.getClass();
                DMRCMNBasePage.showErrorDialog(activity, error);

                e.printStackTrace();
            }
        } else {
            BasePage.closeProgressDialog();
        }
    }

    /**
     * Handles the kind 21 reply to the transaction report request. It appends the parsed rows to
     * the list in first, builds a fresh OtpPresenter pager over that whole list, and shows in
     * emptyText the total of the amounts from this reply.
     */
    private void onTransactionReport(String response) {
        DMRCMNMTReport dialog = (DMRCMNMTReport) this.second;
        if (!response.isEmpty()) {
            try {
                int jsonStart = response.indexOf("{");
                int jsonEnd = response.lastIndexOf("}");
                String json = response.substring(jsonStart, jsonEnd + 1);
                JSONObject root = new JSONObject(json);
                JSONObject jsonrsp = root.getJSONObject("MRRESP");
                int STCODE = jsonrsp.getInt("STCODE");

                BasePage.closeProgressDialog();
                Log.d("Mihir", jsonrsp.toString());
                if (STCODE == 0) {
                    // The total is reset before summing, so it covers only rows in this reply; for
                    // example, AMT values 100.50 and 20 give 120.5. An empty AMT is skipped, and
                    // one that fails to parse is logged and skipped, but its row is still listed.
                    dialog.pendingAmount = 0.0;
                    ArrayList<TransactionItem> transactionList = (ArrayList<TransactionItem>) this.first;

                    Object stmsgObj = jsonrsp.get("STMSG");
                    if (stmsgObj instanceof JSONArray) {
                        JSONArray jsonMsgArray = jsonrsp.getJSONArray("STMSG");

                        // Every row needs all fifteen required keys. A missing key makes getString
                        // or getLong throw, which sends the whole reply to the generic error,
                        // while rows parsed before it stay in the list.
                        for (int position = 0; position < jsonMsgArray.length(); ++position) {
                            JSONObject item = jsonMsgArray.getJSONObject(position);
                            TransactionItem o = new TransactionItem();
                            o.transactionId = item.getString("TID");
                            o.transactionDate = item.getString("TD");
                            o.customerName = item.getString("CN");
                            o.customerMobile = item.getString("CM");
                            o.recipientName = item.getString("RN");
                            o.recipientMobile = item.getString("RM");
                            o.bankName = item.getString("BN");
                            o.accountNumber = item.getString("AC");
                            o.amount = item.getString("AMT");
                            o.utr = item.getString("UTR");
                            o.fee = item.getString("FEE");
                            o.charge = item.getString("CH");
                            o.status = item.getString("ST");
                            o.remark = item.getString("REM");
                            o.recordNo = item.getLong("RNO");

                            // BTID, BUTR, BAMT and BNO are optional. When one is absent, the field
                            // keeps the value TransactionItem gives it by default.
                            if (item.has("BTID")) {
                                o.bankTransactionId = item.getString("BTID");
                            }
                            if (item.has("BUTR")) {
                                o.bankUtr = item.getString("BUTR");
                            }
                            if (item.has("BAMT")) {
                                o.bankAmount = item.getString("BAMT");
                            }
                            if (item.has("BNO")) {
                                o.bankNo = item.getString("BNO");
                            }

                            transactionList.add(o);

                            String amountStr = o.amount;
                            if (!amountStr.isEmpty()) {
                                try {
                                    double amount = Double.parseDouble(amountStr);
                                    dialog.pendingAmount = dialog.pendingAmount + amount;
                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // A single transaction arrives as a plain object rather than a one-element
                        // array, and it is read the same way.
                        if (stmsgObj instanceof JSONObject) {
                            JSONObject msgObj = jsonrsp.getJSONObject("STMSG");
                            TransactionItem o = new TransactionItem();
                            o.transactionId = msgObj.getString("TID");
                            o.transactionDate = msgObj.getString("TD");
                            o.customerName = msgObj.getString("CN");
                            o.customerMobile = msgObj.getString("CM");
                            o.recipientName = msgObj.getString("RN");
                            o.recipientMobile = msgObj.getString("RM");
                            o.bankName = msgObj.getString("BN");
                            o.accountNumber = msgObj.getString("AC");
                            o.amount = msgObj.getString("AMT");
                            o.utr = msgObj.getString("UTR");
                            o.fee = msgObj.getString("FEE");
                            o.charge = msgObj.getString("CH");
                            o.status = msgObj.getString("ST");
                            o.remark = msgObj.getString("REM");
                            o.recordNo = msgObj.getLong("RNO");

                            if (msgObj.has("BTID")) {
                                o.bankTransactionId = msgObj.getString("BTID");
                            }
                            if (msgObj.has("BUTR")) {
                                o.bankUtr = msgObj.getString("BUTR");
                            }
                            if (msgObj.has("BAMT")) {
                                o.bankAmount = msgObj.getString("BAMT");
                            }
                            if (msgObj.has("BNO")) {
                                o.bankNo = msgObj.getString("BNO");
                            }

                            transactionList.add(o);

                            String amountStr = o.amount;
                            if (!amountStr.isEmpty()) {
                                try {
                                    double amount = Double.parseDouble(amountStr);
                                    dialog.pendingAmount += amount;
                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }

                    dialog.viewPager.setVisibility(0);
                    // A new presenter is built per reply. items gets one OtpRequest per
                    // transaction and fragments gets one null placeholder per transaction, so both
                    // lists match the transaction list in length.
                    OtpPresenter ref = new OtpPresenter(1);
                    ref.items = new ArrayList<>();
                    ref.fragments = new ArrayList<>();
                    // OtpPresenter keeps its pages in cardViews, one slot per item, as fragments is filled.
                    ref.cardViews = ref.fragments;
                    ref.context = dialog;
                    dialog.reportAdapter = ref;

                    for (int i = 0; i < transactionList.size(); ++i) {
                        // dialog.reportAdapter is read again on each pass, but it is the presenter
                        // just stored, so every row lands in the same adapter.
                        ref = dialog.reportAdapter;
                        String field_TID = transactionList.get(i).transactionId;
                        String field_TD = transactionList.get(i).transactionDate;
                        String field_CN = transactionList.get(i).customerName;
                        String field_RN = transactionList.get(i).recipientName;
                        String field_BN = transactionList.get(i).bankName;
                        String field_AC = transactionList.get(i).accountNumber;
                        String field_FEE = transactionList.get(i).fee;
                        String field_CH = transactionList.get(i).charge;
                        String field_ST = transactionList.get(i).status;
                        String field_REM = transactionList.get(i).remark;
                        String field_AMT = transactionList.get(i).amount;
                        String field_UTR = transactionList.get(i).utr;
                        String field_CM = transactionList.get(i).customerMobile;
                        String field_RM = transactionList.get(i).recipientMobile;
                        long field_RNO = transactionList.get(i).recordNo;
                        String field_BUTR = transactionList.get(i).bankUtr;
                        String field_BTID = transactionList.get(i).bankTransactionId;
                        String field_BAMT = transactionList.get(i).bankAmount;
                        String field_BNO = transactionList.get(i).bankNo;
                        // Each row is copied field by field into an OtpRequest, and the presenter
                        // keeps that request as the item for the page.
                        OtpRequest items = new OtpRequest(field_TID, field_TD, field_CN, field_RN, field_BN, field_AC, field_FEE, field_CH, field_ST, field_REM, field_AMT, field_UTR, field_CM, field_RM, field_RNO, field_BUTR, field_BTID, field_BAMT);
                        ref.fragments.add(null);
                        ref.items.add(items);
                    }

                    // BankAdapter wraps the pager and the filled presenter. It is then set as the
                    // page transformer, with reverse drawing order turned off.
                    dialog.reportFragmentAdapter = new BankAdapter(dialog.viewPager, dialog.reportAdapter);
                    dialog.viewPager.setAdapter(dialog.reportAdapter);
                    dialog.viewPager.setPageTransformer(false, dialog.reportFragmentAdapter);
                    // Keeps up to three pages on each side of the current one alive, so nearby
                    // rows are not rebuilt while swiping.
                    dialog.viewPager.setOffscreenPageLimit(3);
                    // The total is printed by plain string concatenation of the double, so 120.5
                    // shows as ₹120.5 and 120.0 as ₹120.0. Only an empty list shows the fixed
                    // ₹0.00.
                    if (transactionList.isEmpty()) {
                        dialog.pendingAmount = 0.0;
                        dialog.emptyText.setText("₹0.00");
                    } else {
                        dialog.emptyText.setText("₹" + dialog.pendingAmount);
                    }
                } else {
                    new DMRCMNBasePage();
                    // A non-zero STCODE shows STMSG as an error on the report screen.
                    DMRCMNBasePage.showErrorDialog(dialog, jsonrsp.getString("STMSG"));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                BasePage.closeProgressDialog();
                new DMRCMNBasePage();
                // A parse failure closes the progress dialog and shows the generic error string on
                // the report screen.
                DMRCMNBasePage.showErrorDialog(dialog, dialog.getResources().getString(2131886227));
            }
        } else {
            BasePage.closeProgressDialog();
        }
    }

    /**
     * Fans out a lifecycle event for a kind 16 dispatcher. If the I_2 manager in second has a
     * parent q_2, that parent's manager callbacks are told first, always with true whatever b is.
     * The list in first is then iterated.
     */
    public void dispatchStart(boolean b) {
        q_2 parent = ((I_2) this.second).v;
        if (parent != null) {
            parent.n().l.dispatchStart(true);
        }
        // Iterating a CopyOnWriteArrayList reads a snapshot, so an entry registered while dispatch
        // runs does not disturb the loop.
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            W_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * Uses the same order as dispatchStart: the parent manager's dispatcher hears the resume event
     * before this dispatcher's own list.
     */
    public void dispatchResume(boolean b) {
        q_2 parent = ((I_2) this.second).v;
        if (parent != null) {
            parent.n().l.dispatchResume(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            W_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * The pause event goes to the parent's dispatcher first, then to the list held in first.
     */
    public void dispatchPause(boolean b) {
        q_2 parent = ((I_2) this.second).v;
        if (parent != null) {
            parent.n().l.dispatchPause(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            W_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * Used by kind 11, where first is the app's Resources and second the package name that owns
     * the app's strings. Looks up a string resource by its name in that package.
     */
    public String getStringByName(String value) {
        String packageName = (String) this.second;
        Resources resources = (Resources) this.first;
        int identifier = resources.getIdentifier(value, "string", packageName);
        // getIdentifier returns 0 when no string has that name. That case yields null, so an
        // unknown name gives no string instead of throwing Resources.NotFoundException.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Used by a default-kind instance, whose first maps pending results to Boolean flags and whose
     * second maps TaskCompletionSource objects to Boolean flags. b selects whether every entry is
     * affected or only entries flagged true.
     */
    public void notifyCompletion(boolean b, Status status) {
        HashMap pendingResults;
        // Each map is copied while its own monitor is held, and the loops below run over the
        // copies. A concurrent onComplete removing an entry therefore cannot break the iteration.
        synchronized ((Map) this.first) {
            pendingResults = new HashMap<>((Map) this.first);
        }
        HashMap taskSources;
        synchronized ((Map) this.second) {
            taskSources = new HashMap<>((Map) this.second);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            if (b || (Boolean) entry.getValue()) {
                W_2.w(entry.getKey());
                throw null;
            }
        }
        // A source is failed with an ApiException carrying status when b is true or its own flag
        // is true. trySetException leaves a source that has already completed unchanged instead of
        // throwing.
        for (Map.Entry entry : (Set<Map.Entry>) taskSources.entrySet()) {
            if (!b && !(Boolean) entry.getValue()) {
                continue;
            }
            ((com.google.android.gms.tasks.TaskCompletionSource) entry.getKey()).trySetException(new com.google.android.gms.common.api.ApiException(status));
        }
    }

    /**
     * Kind 22 evaluator step. The scope's counter is bumped first, then a p_2 call is routed by
     * its name s to the group registered under that name. Any other value is returned unchanged.
     */
    public com.google.android.gms.internal.measurement.o_2 evaluateCall(Q0.i_2 scope,
            com.google.android.gms.internal.measurement.o_2 value) {
        AppConfig.incrementCounter(scope);
        if (value instanceof com.google.android.gms.internal.measurement.p_2) {
            com.google.android.gms.internal.measurement.p_2 call = (com.google.android.gms.internal.measurement.p_2) value;
            ArrayList args = call.t;
            HashMap handlers = (HashMap) this.first;
            String name = call.s;
            // A name that no group registered, such as one not equal to any operation code string,
            // falls back to the t_2(6) group in second. The chosen group's a receives the name,
            // the scope and the call's argument list t.
            return (handlers.containsKey(name) ? (t_2) handlers.get(name) : (t_2) this.second).a(name, scope, args);
        }
        return value;
    }

    /**
     * first is an F1_2 holder whose b is the Context, and second is the key to look up. Answers
     * come from the shared cache w1.a when possible, and otherwise from the provider at x1_2.a.
     */
    public Object readGservicesValue() {
        F1_2 holder = (F1_2) this.first;
        String key = (String) this.second;
        Context context = (Context) holder.b;
        context.getClass();
        ContentResolver contentResolver = context.getContentResolver();
        k1_2 cache = w1.a;
        // A Context without a ContentResolver cannot reach the provider, so the lookup stops with
        // an IllegalStateException.
        if (contentResolver == null) {
            cache.getClass();
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }
        Object version;
        synchronized (cache) {
            // On first use, the value map and a fresh version token are created, and a content
            // observer is registered on the provider URI with descendants included. Later, once
            // flag b has been set, all five cache maps are cleared and a new token is issued.
            if ((HashMap) cache.c == null) {
                ((AtomicBoolean) cache.b).set(false);
                // A load factor of 1.0 lets the map hold 16 entries before it grows, instead of 12
                // with the default of 0.75.
                cache.c = new HashMap<>(16, 1.0F);
                cache.h = new Object();
                contentResolver.registerContentObserver(x1_2.a, true, new T.a_2(1, cache));
            } else if (((AtomicBoolean) cache.b).getAndSet(false)) {
                ((HashMap) cache.c).clear();
                ((HashMap) cache.d_2).clear();
                ((HashMap) cache.e).clear();
                ((HashMap) cache.f).clear();
                ((HashMap) cache.g).clear();
                cache.h = new Object();
            }
            // The token read under the lock marks the cache generation in which this lookup
            // started.
            version = cache.h;
            // A hit returns without querying the provider, and that includes a key cached with a
            // null value.
            if (((HashMap) cache.c).containsKey(key)) {
                return (String) ((HashMap) cache.c).get(key);
            }
        }
        // Not cached: query the provider, then store the answer if the cache was not reset meanwhile.
        try {
            Uri uri = x1_2.a;
            // An unstable client is acquired here and released in the finally below, whether or
            // not the query succeeds.
            ContentProviderClient client = contentResolver.acquireUnstableContentProviderClient(uri);
            if (client == null) {
                throw new z1_2("Unable to acquire ContentProviderClient");
            }
            String value;
            try (Cursor cursor = client.query(uri, null, null, new String[]{key}, null)) {
                if (cursor == null) {
                    throw new z1_2("ContentProvider query returned null cursor");
                }
                // The key is passed as the selection argument. The answer is column 1 of the first
                // row, or null when the cursor has no rows.
                value = cursor.moveToFirst() ? cursor.getString(1) : null;
            } catch (RemoteException e) {
                throw new z1_2("ContentProvider query failed", e);
            } finally {
                client.release();
            }
            if (value != null && value.equals(null)) {
                value = null;
            }
            synchronized (cache) {
                if (version == cache.h) {
                    ((HashMap) cache.c).put(key, value);
                }
            }
            return value;
        } catch (z1_2 e) {
            return null;
        }
    }

    /**
     * Kind 24 rule runner. Every rule in first runs in ascending key order on a V1_2 wrapper of
     * the event, and then every listener in second runs on the same wrapper.
     */
    public void executeRules(Q0.i_2 scope, com.google.android.gms.internal.measurement.c_2 event) {
        V1_2 wrapper = new V1_2(event);
        TreeMap rules = (TreeMap) this.first;
        for (Integer key : (Set<Integer>) rules.keySet()) {
            // A clone of event.b is taken before each rule runs, so that rule's changes can be
            // undone afterwards.
            com.google.android.gms.internal.measurement.b_2 snapshot = event.b.clone();
            com.google.android.gms.internal.measurement.o_2 result = ((com.google.android.gms.internal.measurement.n_2) rules.get(key))
                    .c(scope, Collections.singletonList(wrapper));
            int status;
            if (result instanceof com.google.android.gms.internal.measurement.h_2) {
                status = AppConfig.doubleToInt(((com.google.android.gms.internal.measurement.h_2) result).s);
            } else {
                status = -1;
            }
            // A rule's edits are kept for any status except 2 and except a non-numeric result
            // (-1). For example, a result that converts to 2 restores the clone taken before the
            // rule ran, while a result converting to 0 keeps its edits.
            if (status != 2 && status != -1) {
                continue;
            }
            event.b = snapshot;
        }
        // Listeners run after all the rules, in ascending key order. Their numeric results are
        // converted but never restore anything.
        TreeMap listeners = (TreeMap) this.second;
        for (Integer key : (Set<Integer>) listeners.keySet()) {
            com.google.android.gms.internal.measurement.o_2 result = ((com.google.android.gms.internal.measurement.n_2) listeners.get(key))
                    .c(scope, Collections.singletonList(wrapper));
            if (result instanceof com.google.android.gms.internal.measurement.h_2) {
                AppConfig.doubleToInt(((com.google.android.gms.internal.measurement.h_2) result).s);
            }
        }
    }

    /**
     * Maps the decimal string of each operation's code s to the group. A key that is already
     * present is overwritten by the group registered later.
     */
    public void registerOperations(t_2 group) {
        for (w_2 operation : (ArrayList<w_2>) group.a_3) {
            String key = Integer.valueOf(operation.s).toString();
            ((HashMap) this.first).put(key, group);
        }
    }

    /**
     * Returns the spannable that g creates lazily in first; it stays null until g has added its
     * first span.
     */
    @Override
    public Object a() {
        return (y_2) this.first;
    }

    /**
     * The menu-item click is forwarded unchanged to the wrapped action-mode callback in first, and
     * its answer is returned.
     */
    @Override
    public boolean b(j.b_2 mode, MenuItem menuItem) {
        return ((j.a_2) this.first).b(mode, menuItem);
    }

    /**
     * The create call is passed straight to the wrapped callback, the same way as b.
     */
    @Override
    public boolean c(j.b_2 mode, k.k_2 menu) {
        return ((j.a_2) this.first).c(mode, menu);
    }

    /**
     * Saves a service logo. second is the TransactionRecord whose serviceId names the file, and
     * first is the LogoAdapter whose mainActivity owns the write.
     */
    @Override
    public void onResponse(JSONObject jsonObject) throws IOException {
        String code = ((TransactionRecord) this.second).serviceId;
        kotlin.jvm.internal.Intrinsics.checkNotNull(code);
        LogoAdapter logoAdapter = (LogoAdapter) this.first;
        logoAdapter.getClass();
        String logo;
        try {
            // A non-zero STCODE or a missing STMSG.LOGO ends the call without writing anything; a
            // JSON error is printed first.
            if (jsonObject.getInt("STCODE") != 0) {
                return;
            }
            logo = jsonObject.getJSONObject("STMSG").getString("LOGO");
        } catch (JSONException ex) {
            ex.printStackTrace();
            return;
        }
        MainActivity mainActivity = logoAdapter.mainActivity;
        String fileName = code.concat(".jpg");
        mainActivity.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
        // LOGO is decoded as Base64 with default flags. Bytes that are not an image leave
        // bitmapFromBytes null, and the Kotlin null check then throws.
        byte[] decode = Base64.decode(logo, 0);
        Bitmap bitmapFromBytes = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        kotlin.jvm.internal.Intrinsics.checkNotNull(bitmapFromBytes);
        File file;
        String expression;
        // The Pictures directory on shared storage is used when external storage is mounted,
        // otherwise the data directory. The expression string only serves as the message of the
        // null check.
        if (kotlin.jvm.internal.Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            expression = "getExternalStoragePublic\u2026RY_PICTURES\n            )";
        } else {
            file = Environment.getDataDirectory();
            expression = "getDataDirectory()";
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(file, expression);
        // Files go into a folder named after G1_2.appName under that base, for example
        // Pictures/appName/serviceId.jpg.
        File folder = new File(file.getAbsoluteFile().toString() + "/" + G1_2.appName);
        if (!folder.exists() && !folder.mkdirs()) {
            folder.mkdirs();
        }
        File oldFile = new File(file.getAbsoluteFile().toString() + "/" + G1_2.appName + "/" + fileName);
        // A logo saved earlier for the same service is deleted before the new one is written.
        if (oldFile.exists()) {
            oldFile.delete();
        }
        String path = folder.getAbsolutePath() + "/" + fileName;
        FileOutputStream fileOutputStream = new FileOutputStream(path);
        // The image is written as JPEG at quality 90. An IOException while opening or writing the
        // file propagates to the caller, as the throws clause declares.
        bitmapFromBytes.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();
    }

    /**
     * Handles the end of the action mode. The wrapped callback in first is told first; then the
     * B_2 delegate in second drops its pending runnable, replaces its Z_2 for N, clears M_3 and
     * calls J().
     */
    @Override
    public void e(j.b_2 mode) {
        ((j.a_2) this.first).e(mode);
        B_2 delegate = (B_2) this.second;
        // The runnable P is removed from the window's decor view only when O is set.
        if (delegate.O != null) {
            delegate.D.getDecorView().removeCallbacks(delegate.P);
        }
        // When N exists, any running Q is stopped with b() before a new Z_2 for N is built with
        // a(0.0F) and stored in Q, so no older Q is left running. f.t_2(2, this) is attached to
        // the new Z_2 through d.
        if (delegate.N != null) {
            Z_2 q = delegate.Q;
            if (q != null) {
                q.b();
            }
            Z_2 q2 = S_2.a(delegate.N);
            q2.a(0.0F);
            delegate.Q = q2;
            q2.d(new f.t_2(2, this));
        }
        // M_3 is cleared and D_2.c runs on T before J() is called.
        delegate.M_3 = null;
        ViewGroup group = delegate.T;
        WeakHashMap a = S_2.a;
        D_2.c(group);
        delegate.J();
    }

    /**
     * Network-error handler chosen by kind. Each branch logs the error and shows the generic error
     * string from resources on the screen held in second.
     */
    @Override
    public void f(l1.a_2 networkError) {
        switch (kind) {
            case 17: {
                DMRCMNAddRecipient addRecipient = (DMRCMNAddRecipient) second;
                // The error code t and the body s are logged only when t is non-zero; the detail u
                // is logged in every case.
                if (networkError.t != 0) {
                    W_2.t(new StringBuilder("onError errorCode : "), networkError.t, addRecipient.logTag);
                    W_2.s(networkError.s, addRecipient.logTag, new StringBuilder("onError errorBody : "));
                }
                W_2.s(networkError.u, addRecipient.logTag, new StringBuilder("onError errorDetail : "));
                // Kinds 17, 19 and 20 close the progress dialog before showing the error. Kinds 18
                // and 21 and the default branch only show it.
                BasePage.closeProgressDialog();
                DMRCMNBasePage.showErrorDialog(addRecipient, addRecipient.getResources().getString(2131886227));
                break;
            }
            case 18: {
                if (networkError.t != 0) {
                    Log.d("Mihir", "onError errorCode : " + networkError.t);
                    Log.d("Mihir", "onError errorBody : " + networkError.s);
                }
                W_2.s(networkError.u, "Mihir", new StringBuilder("onError errorDetail : "));
                new DMRCMNBasePage();
                androidx.appcompat.app.AppCompatActivity refund = (DMRCMNBMTRefund) second;
                DMRCMNBasePage.showErrorDialog(refund, refund.getResources().getString(2131886227));
                break;
            }
            case 19: {
                DMRCMNBMTSend send = (DMRCMNBMTSend) second;
                if (networkError.t != 0) {
                    W_2.t(new StringBuilder("onError errorCode : "), networkError.t, send.tag);
                    W_2.s(networkError.s, send.tag, new StringBuilder("onError errorBody : "));
                }
                W_2.s(networkError.u, send.tag, new StringBuilder("onError errorDetail : "));
                BasePage.closeProgressDialog();
                DMRCMNBasePage.showErrorDialog(send, send.getResources().getString(2131886227));
                break;
            }
            case 20: {
                BasePage.closeProgressDialog();
                DmrClickHandler handler = (DmrClickHandler) second;
                if (networkError.t != 0) {
                    W_2.t(new StringBuilder("onError errorCode : "), networkError.t, handler.activity.tag);
                    W_2.s(networkError.s, handler.activity.tag, new StringBuilder("onError errorBody : "));
                }
                W_2.s(networkError.u, handler.activity.tag, new StringBuilder("onError errorDetail : "));
                DMRCMNBMTSend activity = handler.activity;
                DMRCMNBasePage basePage = activity.basePage;
                String string = activity.getResources().getString(2131886227);
                basePage.getClass();
                DMRCMNBasePage.showErrorDialog(activity, string);
                break;
            }
            // default sits before case 21 in the source but runs only for kinds with no label of
            // their own. Kind 21 still jumps to its own case, which ends with break.
            default: {
                if (networkError.t != 0) {
                    Log.d("Mihir", "onError errorCode : " + networkError.t);
                    Log.d("Mihir", "onError errorBody : " + networkError.s);
                }
                W_2.s(networkError.u, "Mihir", new StringBuilder("onError errorDetail : "));
                new DMRCMNBasePage();
                // For any other kind, second is an OtpPresenter, and its context hosts the error
                // dialog.
                Context c = ((OtpPresenter) this.second).context;
                DMRCMNBasePage.showErrorDialog(c, c.getResources().getString(2131886227));
                break;
            }
            case 21: {
                new DMRCMNBasePage();
                androidx.appcompat.app.AppCompatActivity report = (DMRCMNMTReport) second;
                DMRCMNBasePage.showErrorDialog(report, report.getResources().getString(2131886227));
                break;
            }
        }
    }

    /**
     * Emoji match handler that collects one span per match. The spannable it builds lives in
     * first, and a() hands it out.
     */
    @Override
    public boolean g(CharSequence charSequence, int start, int end, v_2 metadata) {
        // When bit value 4 of metadata.c is set, no span is added and true is returned at once.
        if ((metadata.c & 4) > 0) {
            return true;
        }
        if ((y_2) this.first == null) {
            // The spannable is created on the first span only. An input that is already Spannable
            // is wrapped as it is, and any other CharSequence is first copied into a
            // SpannableString; later calls add to that same object.
            this.first = new y_2((charSequence instanceof Spannable) ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((x3.d) this.second).getClass();
        // Each match gets a new w_2 span around its metadata, set over start to end with flags 33.
        androidx.emoji2.text.w_2 span = new androidx.emoji2.text.w_2(metadata);
        ((y_2) this.first).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * first is the DetailItemViewHolder used to send, and second is the Bundle to resend. The task
     * passed in is returned unless the check below replaces it.
     */
    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        DetailItemViewHolder rpc = (DetailItemViewHolder) this.first;
        rpc.getClass();
        if (task.isSuccessful()) {
            BaseBundle bundle = (Bundle) task.getResult();
            // Only a successful result carrying the google.messenger key leads to resending the
            // Bundle through rpc.send. That task is chained with RpcContinuation on
            // SoapRequest.executor. Failures and other results pass through unchanged.
            if (bundle != null && bundle.containsKey("google.messenger")) {
                task = rpc.send((Bundle) this.second).onSuccessTask(SoapRequest.executor, RpcContinuation.INSTANCE);
            }
        }
        return task;
    }

    /**
     * D_2.c runs on the delegate's T before the prepare call is forwarded, and the wrapped
     * callback's answer is returned.
     */
    @Override
    public boolean i(j.b_2 mode, Menu menu) {
        ViewGroup group = ((B_2) this.second).T;
        WeakHashMap a = S_2.a;
        D_2.c(group);
        return ((j.a_2) this.first).i(mode, menu);
    }

    /**
     * Records one name=value pair for the kind 10 toString. The value is formatted by string
     * concatenation, so null prints as null, and pairs keep their insertion order with duplicates
     * included.
     */
    public void addParam(String s, Object obj) {
        ((ArrayList<String>) this.first).add(s + '=' + obj);
    }

    /**
     * Error listener built by the IconLoader constructor. The error is recorded and the progress
     * dialog closed before the message appears.
     */
    @Override
    public void k(g1.n_2 error) {
        ErrorLogger.record(error);
        BasePage.closeProgressDialog();
        Context context = IconLoader.appContext;
        ((IconLoader) this.second).getClass();
        // The message comes from BasePage.getErrorMessage, given the application context, the code
        // string in first (121 for that constructor) and the error.
        BasePage.showMessage(context, 2131230943, BasePage.getErrorMessage(context, (String) this.first, error));
    }

    /**
     * The stop event follows the same order: parent dispatcher first, then this dispatcher's list.
     */
    public void dispatchStop(boolean b) {
        q_2 parent = ((I_2) this.second).v;
        if (parent != null) {
            parent.n().l.dispatchStop(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            W_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * Cancel handler. It ends the Animator in first at once, which moves it to its end state. When
     * FragmentManager verbose logging is on, it logs a line naming the V_2 operation in second.
     */
    @Override
    public void m() {
        ((Animator) this.first).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + (V_2) this.second + " has been canceled.");
        }
    }

    /**
     * The destroy-view event goes to the parent manager's dispatcher first, then to the list in
     * first.
     */
    public void dispatchDestroyView(boolean b) {
        I_2 manager = (I_2) this.second;
        Context context = manager.t.t;
        q_2 parent = manager.v;
        if (parent != null) {
            parent.n().l.dispatchDestroyView(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            W_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * The destroy event reaches the parent's dispatcher before this dispatcher's list.
     */
    public void dispatchDestroy(boolean b) {
        q_2 parent = ((I_2) this.second).v;
        if (parent != null) {
            parent.n().l.dispatchDestroy(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            W_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * Completion hook for one TaskCompletionSource held in first. It removes that source from the
     * task map of the default-kind instance in second, so a later notifyCompletion no longer tries
     * to fail a task that has finished.
     */
    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        ((Map) ((ActionCallback) this.second).second).remove((com.google.android.gms.tasks.TaskCompletionSource) this.first);
    }

    /**
     * Reply handler for form screens. Kind 4 fills a dropdown adapter from a master-data reply,
     * and every other kind fills a bill form from a bill-details reply.
     */
    @Override
    public void q(String response) {
        switch (kind) {
            case 4: {
                ItemAdapter dataAdapter = (ItemAdapter) this.first;
                ResponseHandler host = (ResponseHandler) this.second;

                String register = "581";
                // The reply is logged under code 581 and master_Req before any check is made.
                XmlBuilder.logResponse(register, response, "master_Req");

                // A null or empty reply is skipped without a message.
                if (response != null && !response.isEmpty()) {
                    try {
                        int startIndex = response.indexOf("{");
                        int endIndex = response.lastIndexOf("}") + 1;
                        String jsonStr = response.substring(startIndex, endIndex);
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        Log.d("jsonObject", jsonObject + "");
                        JSONObject getSerDetail = jsonObject.getJSONObject("MRRESP");
                        // STCODE is kept as a string in the shared AppConfig.statusCode,
                        // overwriting the value an earlier reply stored. Success is the exact
                        // string 0.
                        AppConfig.statusCode = getSerDetail.getString("STCODE");

                        if (!AppConfig.statusCode.equals("0")) {
                            AppConfig.statusMessage = getSerDetail.getString("STMSG");
                            BasePage.showMessage((OSerDynamicDetail) host.owner, 2131230943, AppConfig.statusMessage);
                        } else {
                            OSerDynamicDetail activity = (OSerDynamicDetail) host.owner;
                            // The raw STMSG is stored on the screen as serviceResponse before the
                            // entries are read, so the screen keeps the server's value even if
                            // parsing fails later.
                            activity.serviceResponse = getSerDetail.get("STMSG");

                            if ((activity.serviceResponse instanceof JSONArray)) {

                                JSONArray STMSGarray = getSerDetail.getJSONArray("STMSG");
                                // Entries go to positions 1 through n, so the entry already at
                                // position 0 stays first; for example, two entries land at 1 and
                                // 2. items must already hold an element, or inserting at 1 throws
                                // and the catch reports the failure.
                                for (int j = 1; j <= STMSGarray.length(); j++) {
                                    JSONObject obj = STMSGarray.getJSONObject(j - 1);

                                    SpinnerItem doc = new SpinnerItem();

                                    doc.label = obj.getString("DF");
                                    doc.value = obj.getString("VF");

                                    dataAdapter.items.add(j, doc);
                                }
                            } else if ((activity.serviceResponse instanceof JSONObject)) {
                                JSONObject STMSGobj = getSerDetail.getJSONObject("STMSG");
                                SpinnerItem doc = new SpinnerItem();

                                doc.label = STMSGobj.getString("DF");
                                doc.value = STMSGobj.getString("VF");

                                // A single object is inserted at position 1 in the same way.
                                dataAdapter.items.add(1, doc);
                            }
                            // The adapter is handed its updated list and asked to refresh.
                            dataAdapter.addAll(dataAdapter.items);
                            dataAdapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorLogger.record(e);
                        BasePage.closeProgressDialog();
                        OSerDynamicDetail activity = (OSerDynamicDetail) host.owner;
                        // Any failure closes the progress dialog and shows the screen's error
                        // string prefixed with 581.
                        BasePage.showMessage(activity, 2131230943, "581" + "  " + activity.getResources().getString(2131886317));
                    }
                }

                break;
            }
            default: {
                // Bill-details reply for the default kind. first is the form ViewGroup, whose
                // inputs are tagged txtField plus the field id. second is the BillClickListener,
                // whose owner chain leads to the OSerDynamicDetail screen.
                ViewGroup viewGroup = (ViewGroup) this.first;
                try {
                    JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                    JSONObject jsonObject2 = jsonObject.getJSONObject("MRRESP");

                    AppConfig.statusCode = jsonObject2.getString("STCODE");
                    BillClickListener listener = (BillClickListener) this.second;
                    if (AppConfig.statusCode.equals("0")) {
                        OSerDynamicDetail dynamicdetail = (OSerDynamicDetail) listener.owner.owner;
                        JSONObject jsonObject4 = jsonObject2.getJSONObject("STMSG");
                        StringBuilder sb = new StringBuilder();
                        Iterator<String> keys = jsonObject4.keys();
                        // Each STMSG key becomes one line with hyphens turned into spaces; for
                        // example, Due-Amount with 450 gives the line Due Amount : 450.
                        while (keys.hasNext()) {
                            String next = keys.next();
                            String string = jsonObject4.getString(next);
                            sb.append(next.replace("-", " "));
                            sb.append(" : ");
                            sb.append(string);
                            sb.append("\n");
                        }
                        for (int i = 0; i < dynamicdetail.itemList.size(); ++i) {
                            EditText editText = viewGroup.findViewWithTag("txtField" + ((FormField) dynamicdetail.itemList.get(i)).fieldId);
                            // For a field flagged afFlag 1, BAMT is stored in the static
                            // OSerDynamicDetail.billAmount. A non-empty BAMT fills and locks the
                            // field; otherwise Due-Amount does; with neither, the field is blanked
                            // and left editable.
                            if (((FormField) dynamicdetail.itemList.get(i)).afFlag == 1) {
                                OSerDynamicDetail.billAmount = jsonObject2.getString("BAMT");
                                if (!jsonObject2.getString("BAMT").equals("")) {
                                    editText.setText(jsonObject2.getString("BAMT"));
                                    editText.setEnabled(false);
                                } else if (jsonObject4.has("Due-Amount")) {
                                    editText.setText(jsonObject4.getString("Due-Amount"));
                                    editText.setEnabled(false);
                                } else {
                                    editText.setText("");
                                }
                            }
                            TextView editText2 = (EditText) viewGroup.findViewWithTag("txtField" + ((FormField) dynamicdetail.itemList.get(i)).fieldId);
                            // A field whose label contains Customer Name is filled from
                            // Customer-Name when that key exists and the view was found.
                            if (((FormField) dynamicdetail.itemList.get(i)).label.contains("Customer Name") && editText2 != null
                                    && jsonObject4.has("Customer-Name")) {
                                editText2.setText(jsonObject4.getString("Customer-Name"));
                            }
                        }
                        OSerDynamicDetail dynamicdetail2 = (OSerDynamicDetail) listener.owner.owner;
                        // The summary built above is shown in a dialog that is set cancelable,
                        // with DefaultListener(27) on its button.
                        q1.d materialDialogBuilder = new q1.d(dynamicdetail2);
                        materialDialogBuilder.f(materialDialogBuilder.b.getContext().getString(2131886153));
                        materialDialogBuilder.e(sb.toString());
                        materialDialogBuilder.c(2131099768);
                        materialDialogBuilder.d(2131230979);
                        materialDialogBuilder.a.setCancelable(true);
                        materialDialogBuilder.j(dynamicdetail2.getString(2131886281));
                        materialDialogBuilder.l();
                        materialDialogBuilder.k();
                        materialDialogBuilder.i(new DefaultListener(27));
                        materialDialogBuilder.g();
                    } else {
                        BasePage.showMessage((OSerDynamicDetail) listener.owner.owner, 2131230943, jsonObject2.getString("STMSG"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The progress dialog is closed after the try, so it goes away on success, server
                // error and parse failure alike.
                BasePage.closeProgressDialog();
                return;
            }
        }
    }

    /**
     * Dispatches a reply string by kind. Kinds 17 and 18 are handled inline; 19, 20 and 21 go to
     * the private handlers above; any other kind treats second as an OtpPresenter and first as a
     * LoadingButton.
     */
    @Override
    public void r(String response) {

        switch (kind) {
            case 17: {
                // Kind 17 reply to the bank-list request. It rebuilds bankList and bankNames,
                // replaces the stored banks and feeds the names to bankSearch.
                DatabaseHelper helper = (DatabaseHelper) this.first;
                DMRCMNAddRecipient addRecipient = (DMRCMNAddRecipient) this.second;
                if (!response.isEmpty()) {
                    try {
                        int jsonStart = response.indexOf("{");
                        int jsonEnd = response.lastIndexOf("}");
                        BasePage.closeProgressDialog();
                        String json = response.substring(jsonStart, jsonEnd + 1);
                        JSONObject root = new JSONObject(json);
                        Log.d(addRecipient.logTag, "" + root);

                        JSONObject jsonrsp = root.getJSONObject("MRRESP");
                        int STCODE = jsonrsp.getInt("STCODE");

                        if (STCODE == 0) {
                            // Both lists are cleared and refilled together, so bankList and
                            // bankNames keep matching indexes.
                            addRecipient.bankNames.clear();
                            addRecipient.bankList.clear();

                            Object stmsgObj = jsonrsp.get("STMSG");
                            if (stmsgObj instanceof JSONArray) {
                                JSONArray jsonMsgArray = jsonrsp.getJSONArray("STMSG");

                                for (int position = 0; position < jsonMsgArray.length(); ++position) {
                                    JSONObject item = jsonMsgArray.getJSONObject(position);
                                    BankModel o = new BankModel();
                                    o.bankId = item.getInt("BANKID");
                                    o.bankName = item.getString("BANKNAME");
                                    o.masterIfsc = item.getString("MASTERIFSC");
                                    o.accountVerify = item.getInt("ACCVERIFY");
                                    // The bank search's pick reads these names (ItemClickListener kind 13).
                                    o.key = o.bankName;
                                    o.id = o.bankId;
                                    o.displayName = o.masterIfsc;
                                    o.status = o.accountVerify;
                                    addRecipient.bankList.add(o);
                                    addRecipient.bankNames.add(item.getString("BANKNAME"));
                                }
                            } else {
                                if (stmsgObj instanceof JSONObject) {
                                    JSONObject msgObj = jsonrsp.getJSONObject("STMSG");
                                    BankModel o = new BankModel();
                                    o.bankId = msgObj.getInt("BANKID");
                                    o.bankName = msgObj.getString("BANKNAME");
                                    o.masterIfsc = msgObj.getString("MASTERIFSC");
                                    o.accountVerify = msgObj.getInt("ACCVERIFY");
                                    // The bank search's pick reads these names (ItemClickListener kind 13).
                                    o.key = o.bankName;
                                    o.id = o.bankId;
                                    o.displayName = o.masterIfsc;
                                    o.status = o.accountVerify;
                                    addRecipient.bankList.add(o);
                                    addRecipient.bankNames.add(msgObj.getString("BANKNAME"));
                                }
                            }

                            String databaseName = DatabaseHelper.tableName;
                            // The where clause 1 matches every row, so the whole dmrcmnBank table
                            // is emptied before saveBanks writes the new list. The table then
                            // holds only the banks from this reply.
                            helper.getWritableDatabase().delete("dmrcmnBank", "1", null);
                            helper.saveBanks(addRecipient.bankList);
                            addRecipient.bankSearch.setDatas(addRecipient.bankNames);
                        } else {
                            DMRCMNBasePage.showErrorDialog(addRecipient, jsonrsp.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DMRCMNBasePage.showErrorDialog(addRecipient, addRecipient.getResources().getString(2131886227));
                    } finally {
                        // Runs for every non-empty reply, so the helper is closed on success and
                        // on failure.
                        helper.close();
                    }
                } else {
                    BasePage.closeProgressDialog();
                }
                break;
            }

            case 18: {
                // Kind 18 reply for the refund screen. Rows are parsed as in the report handler,
                // but the pager is an OtpPresenter(0) whose listener is the refund activity, and
                // no total is kept.
                DMRCMNBMTRefund activity = (DMRCMNBMTRefund) this.second;
                if (!response.isEmpty()) {
                    try {
                        String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                        JSONObject root = new JSONObject(json);
                        JSONObject jsonrsp = root.getJSONObject("MRRESP");
                        int STCODE = jsonrsp.getInt("STCODE");
                        BasePage.closeProgressDialog();
                        if (STCODE == 0) {
                            ArrayList<TransactionItem> transactionList = (ArrayList<TransactionItem>) this.first;
                            Object stmsgObj = jsonrsp.get("STMSG");
                            if (stmsgObj instanceof JSONArray) {
                                JSONArray jsonMsgArray = jsonrsp.getJSONArray("STMSG");
                                for (int position = 0; position < jsonMsgArray.length(); ++position) {
                                    JSONObject item = jsonMsgArray.getJSONObject(position);
                                    TransactionItem o = new TransactionItem();
                                    o.transactionId = item.getString("TID");
                                    o.transactionDate = item.getString("TD");
                                    o.customerName = item.getString("CN");
                                    o.customerMobile = item.getString("CM");
                                    o.recipientName = item.getString("RN");
                                    o.recipientMobile = item.getString("RM");
                                    o.bankName = item.getString("BN");
                                    o.accountNumber = item.getString("AC");
                                    o.amount = item.getString("AMT");
                                    o.utr = item.getString("UTR");
                                    o.fee = item.getString("FEE");
                                    o.charge = item.getString("CH");
                                    o.status = item.getString("ST");
                                    o.remark = item.getString("REM");
                                    o.recordNo = item.getLong("RNO");
                                    if (item.has("BTID")) {
                                        o.bankTransactionId = item.getString("BTID");
                                    }
                                    if (item.has("BUTR")) {
                                        o.bankUtr = item.getString("BUTR");
                                    }
                                    if (item.has("BAMT")) {
                                        o.bankAmount = item.getString("BAMT");
                                    }
                                    if (item.has("BNO")) {
                                        o.bankNo = item.getString("BNO");
                                    }
                                    transactionList.add(o);
                                }
                            } else {
                                if (stmsgObj instanceof JSONObject) {
                                    JSONObject msgObj = jsonrsp.getJSONObject("STMSG");
                                    TransactionItem o = new TransactionItem();
                                    o.transactionId = msgObj.getString("TID");
                                    o.transactionDate = msgObj.getString("TD");
                                    o.customerName = msgObj.getString("CN");
                                    o.customerMobile = msgObj.getString("CM");
                                    o.recipientName = msgObj.getString("RN");
                                    o.recipientMobile = msgObj.getString("RM");
                                    o.bankName = msgObj.getString("BN");
                                    o.accountNumber = msgObj.getString("AC");
                                    o.amount = msgObj.getString("AMT");
                                    o.utr = msgObj.getString("UTR");
                                    o.fee = msgObj.getString("FEE");
                                    o.charge = msgObj.getString("CH");
                                    o.status = msgObj.getString("ST");
                                    o.remark = msgObj.getString("REM");
                                    o.recordNo = msgObj.getLong("RNO");
                                    if (msgObj.has("BTID")) {
                                        o.bankTransactionId = msgObj.getString("BTID");
                                    }
                                    if (msgObj.has("BUTR")) {
                                        o.bankUtr = msgObj.getString("BUTR");
                                    }
                                    if (msgObj.has("BAMT")) {
                                        o.bankAmount = msgObj.getString("BAMT");
                                    }
                                    if (msgObj.has("BNO")) {
                                        o.bankNo = msgObj.getString("BNO");
                                    }
                                    transactionList.add(o);
                                }
                            }
                            // The pager is made visible and given a fresh presenter built from the
                            // whole transaction list in first.
                            activity.viewPager.setVisibility(0);
                            OtpPresenter ref = new OtpPresenter(0);
                            ref.items = new ArrayList<>();
                            ref.fragments = new ArrayList<>();
                            // OtpPresenter keeps its pages in cardViews, one slot per item, as fragments is filled.
                            ref.cardViews = ref.fragments;
                            ref.context = activity;
                            // The refund screen reloads its list once a refund is done (DatePickListener).
                            ref.listener = activity;
                            activity.dataHelper = ref;
                            for (int i = 0; i < transactionList.size(); i++) {
                                ref = activity.dataHelper;
                                String TID = transactionList.get(i).transactionId;
                                String field_TD = transactionList.get(i).transactionDate;
                                String field_CN = transactionList.get(i).customerName;
                                String field_RN = transactionList.get(i).recipientName;
                                String field_BN = transactionList.get(i).bankName;
                                String field_AC = transactionList.get(i).accountNumber;
                                String field_FEE = transactionList.get(i).fee;
                                String field_CH = transactionList.get(i).charge;
                                String field_ST = transactionList.get(i).status;
                                String field_REM = transactionList.get(i).remark;
                                String field_AMT = transactionList.get(i).amount;
                                String field_UTR = transactionList.get(i).utr;
                                String field_CM = transactionList.get(i).customerMobile;
                                String field_RM = transactionList.get(i).recipientMobile;
                                long field_RNO = transactionList.get(i).recordNo;
                                String field_BUTR = transactionList.get(i).bankUtr;
                                String field_BTID = transactionList.get(i).bankTransactionId;
                                String field_BAMT = transactionList.get(i).bankAmount;
                                String field_BNO = transactionList.get(i).bankNo;
                                OtpRequest items = new OtpRequest(TID, field_TD, field_CN, field_RN, field_BN, field_AC, field_FEE, field_CH, field_ST, field_REM, field_AMT, field_UTR, field_CM, field_RM, field_RNO, field_BUTR, field_BTID, field_BAMT);
                                ref.fragments.add(null);
                                ref.items.add(items);
                            }
                            // tabAdapter is built over the filled presenter and set as the page
                            // transformer after the adapter, with three offscreen pages kept on
                            // each side.
                            activity.tabAdapter = new BankAdapter(activity.viewPager, activity.dataHelper);
                            activity.viewPager.setAdapter(activity.dataHelper);
                            activity.viewPager.setPageTransformer(false, activity.tabAdapter);
                            activity.viewPager.setOffscreenPageLimit(3);
                        } else {
                            new DMRCMNBasePage();
                            DMRCMNBasePage.showErrorDialog(activity, jsonrsp.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.closeProgressDialog();
                        new DMRCMNBasePage();
                        DMRCMNBasePage.showErrorDialog(activity, activity.getResources().getString(2131886227));
                    }
                } else {
                    BasePage.closeProgressDialog();
                }
                break;
            }

            case 19: {
                onServiceTypesResponse(response);
                break;
            }

            case 20: {
                onOtpResponse(response);
                break;
            }

            case 21: {
                onTransactionReport(response);
                break;
            }

            default: {
                // Reply to a request started from a LoadingButton, held in first. Every failure
                // path, including an empty reply, calls b() on the button.
                OtpPresenter presenter = (OtpPresenter) this.second;
                if (!response.isEmpty()) {
                    try {
                        int jsonStart = response.indexOf("{");
                        int jsonEnd = response.lastIndexOf("}") + 1;
                        String json = response.substring(jsonStart, jsonEnd);
                        JSONObject root = new JSONObject(json);
                        Log.d("Mihir", "" + root);
                        JSONObject jsonrsp = root.getJSONObject("MRRESP");
                        int STCODE = jsonrsp.getInt("STCODE");
                        BasePage.closeProgressDialog();
                        LoadingButton loading = (LoadingButton) this.first;
                        if (STCODE == 0) {
                            // Success calls c() on the button and disables it, so it cannot be
                            // pressed again while the task is pending.
                            loading.c();
                            loading.setEnabled(false);
                            // The DelayedTask under tag 28 runs one second later on the button's
                            // thread, while the success alert is already on screen.
                            loading.postDelayed(new DelayedTask(28, this), 1000L);
                            q1.MessageDialog alert = new q1.MessageDialog(presenter.context, 1);
                            alert.f(config.ServerConfig.successStyle);
                            alert.e(jsonrsp.getString("STMSG"));
                            alert.c(2131099771);
                            alert.d(2131231036);
                            alert.a.setCancelable(false);
                            alert.j(presenter.context.getString(2131886281));
                            alert.l();
                            alert.k();
                            // The alert's button listener receives this callback under tag 22. The
                            // alert is set non-cancelable, so that button is how it closes.
                            alert.i(new TaggedListener(22, this));
                            alert.g();
                        } else {
                            loading.b();
                            new DMRCMNBasePage();
                            DMRCMNBasePage.showErrorDialog(presenter.context, jsonrsp.getString("STMSG"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        BasePage.closeProgressDialog();
                        ((LoadingButton) this.first).b();
                        new DMRCMNBasePage();
                        Context context = presenter.context;
                        DMRCMNBasePage.showErrorDialog(context, context.getResources().getString(2131886227));
                    }
                } else {
                    BasePage.closeProgressDialog();
                    ((LoadingButton) this.first).b();
                }
                break;
            }
        }
    }

    /**
     * The view-created event reaches the parent's dispatcher first, then the list in first.
     */
    public void dispatchViewCreated(boolean b) {
        q_2 parent = ((I_2) this.second).v;
        if (parent != null) {
            parent.n().l.dispatchViewCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            W_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * The attach event follows the same parent-first order as the other dispatch methods.
     */
    public void dispatchAttach(boolean b) {
        q_2 parent = ((I_2) this.second).v;
        if (parent != null) {
            parent.n().l.dispatchAttach(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            W_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * Only kind 10 builds custom text; every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 10: {
                // Prints the simple class name of the object in second and then the recorded
                // pairs. For example, after addParam("id", 7) and addParam("ok", true) on an
                // object of class Foo, the result is Foo{id=7, ok=true}. The 100 is only the
                // builder's starting capacity.
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.second.getClass().getSimpleName());
                sb.append('{');
                ArrayList params = (ArrayList) this.first;
                for (int size = params.size(), i = 0; i < size; ++i) {
                    sb.append((String) params.get(i));
                    // The separator goes between pairs but not after the last one, so no pairs
                    // give Foo{}.
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            }
        }
    }

    /**
     * The content-changed event is sent to the parent's dispatcher before this dispatcher's own
     * list.
     */
    public void dispatchContentChanged(boolean b) {
        q_2 parent = ((I_2) this.second).v;
        if (parent != null) {
            parent.n().l.dispatchContentChanged(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            W_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * The configuration-change event reaches the parent manager's dispatcher before the list in
     * first.
     */
    public void dispatchConfigChanged(boolean b) {
        I_2 manager = (I_2) this.second;
        Context context = manager.t.t;
        q_2 parent = manager.v;
        if (parent != null) {
            parent.n().l.dispatchConfigChanged(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            W_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * The view-reset event is passed to the parent's dispatcher first.
     */
    public void dispatchViewReset(boolean b) {
        q_2 parent = ((I_2) this.second).v;
        if (parent != null) {
            parent.n().l.dispatchViewReset(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            W_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * The save-state event also goes parent first.
     */
    public void dispatchSaveState(boolean b) {
        q_2 parent = ((I_2) this.second).v;
        if (parent != null) {
            parent.n().l.dispatchSaveState(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            W_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * The activity-created event follows the parent-first order.
     */
    public void dispatchActivityCreated(boolean b) {
        q_2 parent = ((I_2) this.second).v;
        if (parent != null) {
            parent.n().l.dispatchActivityCreated(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            W_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * The detach event reaches the parent dispatcher first, then the list in first.
     */
    public void dispatchDetach(boolean b) {
        q_2 parent = ((I_2) this.second).v;
        if (parent != null) {
            parent.n().l.dispatchDetach(true);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.first).iterator();
        if (iterator.hasNext()) {
            W_2.w(iterator.next());
            throw null;
        }
    }

    /**
     * Stores both slots exactly as given. Note the parameter order: second comes before first.
     */
    public ActionCallback(int kind, Object second, Object first, boolean flag) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Leaves both slots null. Any method this instance serves needs them assigned afterwards,
     * which the public fields allow.
     */
    public ActionCallback(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 8 keeps the ResultTracker in second and the Y1.j_2 source in first.
     */
    public ActionCallback(ResultTracker tracker, Y1.j_2 source, int unused) {
        kind = 8;
        this.second = tracker;
        this.first = source;
    }

    /**
     * Kind 3 error listener used by k. first is the fixed code 121, which k passes to
     * BasePage.getErrorMessage.
     */
    public ActionCallback(IconLoader iconLoader) {
        kind = 3;
        second = iconLoader;
        first = "121";
    }

    /**
     * Kind 15 with the Animator stored in second and first left null.
     */
    public ActionCallback(Animator animator) {
        kind = 15;
        first = null;
        second = animator;
    }

    /**
     * Kind 11 lookup for getStringByName. The package name is taken from one of the app's own
     * string resources, so name lookups target the package that owns them.
     */
    public ActionCallback(Context context) {
        kind = 11;
        Z1.B_2.g(context);
        Resources resources = context.getResources();
        first = resources;
        second = resources.getResourcePackageName(2131886236);
    }

    /**
     * Kind 15 with the Animation stored in first and second left null.
     */
    public ActionCallback(Animation animation) {
        kind = 15;
        first = animation;
        second = null;
    }

    /**
     * Kind 27 binds emoji handling to an EditText. The watcher is attached before the editable
     * factory is set.
     */
    public ActionCallback(EditText editText) {
        kind = 27;
        first = editText;
        f0.i_2 watcher = new f0.i_2(editText);
        second = watcher;
        editText.addTextChangedListener(watcher);
        // The factory is a single shared instance. b is checked once outside the lock and again
        // inside it, so concurrent first calls still create only one factory.
        if (f0.a_2.b == null) {
            Object lock = f0.a_2.a;
            synchronized (lock) {
                if (f0.a_2.b == null) {
                    f0.a_2 factory = new f0.a_2();
                    try {
                        f0.a_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                f0.a_2.class.getClassLoader());
                    } catch (Throwable e) {
                        // The platform class is optional; without it the factory still works.
                    }
                    f0.a_2.b = factory;
                }
            }
        }
        // Every EditText passed in gets the same shared factory.
        editText.setEditableFactory(f0.a_2.b);
    }

    /**
     * Kind 16 lifecycle dispatcher with an empty CopyOnWriteArrayList in first and the I_2 manager
     * in second.
     */
    public ActionCallback(I_2 manager) {
        kind = 16;
        first = new CopyOnWriteArrayList<>();
        second = manager;
    }

    /**
     * Kind 10 toString builder. The object in second names the output, and first collects the
     * pairs that addParam adds.
     */
    public ActionCallback(Object value) {
        kind = 10;
        Z1.B_2.g(value);
        second = value;
        first = new ArrayList<>();
    }

    /**
     * Stores first, then second, under the given kind.
     */
    public ActionCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 1 keeps the string in second and the b2_2 provider in first.
     */
    public ActionCallback(String string, b2_2 provider, DefaultListener listener) {
        kind = 1;
        second = string;
        first = provider;
    }
}
