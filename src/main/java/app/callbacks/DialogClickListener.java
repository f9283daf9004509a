/*
 * Turns one dialog button click into one of several actions, chosen by the kind code fixed at
 * construction. The target and payload fields are cast to whatever types that kind expects. Kind 0
 * saves a report opt-in and releases a ResponseHandler latch. Kind 1 sends a voucher deletion
 * request, 2 starts a bill payment, 3 stores an offline transaction in SQLite and resets the entry
 * form, 4 sends a member debit request, and 5 returns to the home page. Any other kind sends a
 * bill payment built from a StringBuilder. Every case ends in a return, so only one action runs
 * per click.
 */
package app.callbacks;

import app.adapters.ActionClickListener2;
import app.adapters.BillHistoryAdapter;
import app.adapters.ListItemAdapter;
import app.adapters.NavClickListener;
import app.billing.BillClickListener;
import crash.CrashHandler;
import app.database.DatabaseHelper;
import dialogs.ErrorMessageDTO;
import logging.ErrorLogger;
import app.callbacks3.SettlementCallback;
import app.listener.ViewClickHandler;
import app.model.TransactionDetails;
import app.callbacks2.ApiRequest;
import prefs.ReportPrefs;
import app.recharge2.PaymentRequest;
import app.util.AppConfig;
import state.AmountState;
import app.wrapper.TaggedHolder;

import com.norvalia.BasePage;
import com.norvalia.OSerDynamicDetail;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.OfflineTranscation;
import com.belvador.dashboard.memberdebit;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // what target and payload hold depends on kind
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Builds the kind 0 listener. The payload must be an ErrorMessageDTO whose settings chain ends
     * in SharedPreferences. The target must be a ResponseHandler whose delegate is a
     * CountDownLatch, which is counted down on click.
     */
    public DialogClickListener(ErrorMessageDTO errorMessageDTO, ResponseHandler responseHandler) {
        this.kind = 0;
        this.payload = errorMessageDTO;
        this.target = responseHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TransactionDetails transactionDetails;
        // The fields are copied into locals so that each case can cast them to its own types.
        Object obj = this.target;
        Object obj2 = this.payload;
        switch (this.kind) {
            case 0:
                // Reaches the stored SharedPreferences through four nested holders. If any link
                // has another type, a ClassCastException escapes, because this case catches
                // nothing.
                SharedPreferences preferences = (SharedPreferences) ((TaggedHolder) ((ReportPrefs) ((ReportSettings) ((ErrorMessageDTO) obj2).settings).prefs).holder).value;
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean("always_send_reports_opt_in", true);
                // apply() writes asynchronously, so the opt-in is visible in memory at once but
                // may not be on disk when the latch is released.
                edit.apply();
                ResponseHandler responseHandler = (ResponseHandler) obj;
                // The flag is set before countDown, so whoever awaits the latch reads true as the
                // answer once released.
                responseHandler.flag = true;
                ((CountDownLatch) responseHandler.delegate).countDown();
                dialogInterface.dismiss();
                return;
            case 1:
                try {
                    // The payload string is passed as the request argument together with an empty
                    // string. A TaggedHolder with tag 23 wraps this listener as the response
                    // callback.
                    new ApiRequest(((ListItemAdapter) ((NavClickListener) obj).owner).context, new TaggedHolder(23, this), (String) obj2, "").send("DeleteVoucherEntry");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.log(e);
                    return;
                }
            case 2:
                ((AlertDialog) dialogInterface).getButton(-1).setClickable(false);
                dialogInterface.dismiss();
                // The secondary payment path runs only when currentLevel is strictly greater than
                // requiredLevel and pgs equals "1". Every other combination uses initiatePayment.
                // For example, levels 3 and 3 take the else branch, and levels 4 and 3 with pgs
                // "0" take the inner else branch.
                if (AmountState.currentLevel > AmountState.requiredLevel) {
                    if (AppConfig.pgs.equals("1")) {
                        // All three calls pass the same arguments: customer id, amount parsed to
                        // double, the literal "1", the payload string and the SMS code. A
                        // non-numeric amount throws a NumberFormatException, which this case does
                        // not catch.
                        ActionClickListener2 actionClickListener2 = (ActionClickListener2) obj;
                        ((BillHistoryAdapter) actionClickListener2.target).activity.initiateSecondaryPayment(((BillHistoryAdapter) actionClickListener2.target).context, ((TransactionDetails) actionClickListener2.payload).customerId, Double.parseDouble(((TransactionDetails) actionClickListener2.payload).amount), "1", (String) obj2, ((TransactionDetails) actionClickListener2.payload).operatorSmsCode);
                    } else {
                        ActionClickListener2 actionClickListener22 = (ActionClickListener2) obj;
                        ((BillHistoryAdapter) actionClickListener22.target).activity.initiatePayment(((BillHistoryAdapter) actionClickListener22.target).context, ((TransactionDetails) actionClickListener22.payload).customerId, Double.parseDouble(((TransactionDetails) actionClickListener22.payload).amount), "1", (String) obj2, ((TransactionDetails) actionClickListener22.payload).operatorSmsCode);
                    }
                } else {
                    ActionClickListener2 actionClickListener23 = (ActionClickListener2) obj;
                    ((BillHistoryAdapter) actionClickListener23.target).activity.initiatePayment(((BillHistoryAdapter) actionClickListener23.target).context, ((TransactionDetails) actionClickListener23.payload).customerId, Double.parseDouble(((TransactionDetails) actionClickListener23.payload).amount), "1", (String) obj2, ((TransactionDetails) actionClickListener23.payload).operatorSmsCode);
                }
                // Runs after whichever payment call was made, saving the transaction's keyId as a
                // string in the shared AppConfig.
                AppConfig.lastKeyId = String.valueOf(((TransactionDetails) ((ActionClickListener2) obj).payload).keyId);
                return;
            case 3:
                ViewClickHandler viewClickHandler = (ViewClickHandler) obj;
                String tableName = DatabaseHelper.tableName;
                ((OfflineTranscation) viewClickHandler.target).recordCursor = ((OfflineTranscation) viewClickHandler.target).dbHelper.getLastOfflineTransaction();
                ((OfflineTranscation) viewClickHandler.target).transaction.serviceType = ((OfflineTranscation) viewClickHandler.target).serviceType;
                ((OfflineTranscation) viewClickHandler.target).transaction.name = ((OfflineTranscation) viewClickHandler.target).customerName;
                ((OfflineTranscation) viewClickHandler.target).transaction.customerId = ((OfflineTranscation) viewClickHandler.target).customerId;
                // Copies the activity's form values into its transaction object. The date becomes
                // entryDate, a single space, then the payload string.
                transactionDetails = ((OfflineTranscation) viewClickHandler.target).transaction;
                transactionDetails.date = ((OfflineTranscation) viewClickHandler.target).entryDate + " " + ((String) obj2);
                ((OfflineTranscation) viewClickHandler.target).transaction.registrationNo = ((OfflineTranscation) viewClickHandler.target).registrationNo;
                ((OfflineTranscation) viewClickHandler.target).transaction.alternativeNo = ((OfflineTranscation) viewClickHandler.target).alternativeNo;
                ((OfflineTranscation) viewClickHandler.target).transaction.amount = ((OfflineTranscation) viewClickHandler.target).amount;
                ((OfflineTranscation) viewClickHandler.target).transaction.cashType = ((OfflineTranscation) viewClickHandler.target).cashType;
                ((OfflineTranscation) viewClickHandler.target).transaction.operatorSmsCode = ((OfflineTranscation) viewClickHandler.target).operatorSmsCode;
                ((OfflineTranscation) viewClickHandler.target).transaction.charge = ((OfflineTranscation) viewClickHandler.target).charge;
                ((OfflineTranscation) viewClickHandler.target).transaction.totalAmount = ((OfflineTranscation) viewClickHandler.target).totalAmount;
                ViewClickHandler viewClickHandler2 = (ViewClickHandler) obj;
                int count;
                // If the cursor is empty, count is 0, so the next key id is 1. Otherwise the KeyID
                // column of the cursor's current row is parsed into lastKeyId and the next id is
                // one more. For example, KeyID "41" gives 42.
                if (((OfflineTranscation) viewClickHandler2.target).recordCursor.getCount() == 0) {
                    count = ((OfflineTranscation) viewClickHandler2.target).recordCursor.getCount();
                } else {
                    ((OfflineTranscation) viewClickHandler2.target).lastKeyId = Integer.parseInt(((OfflineTranscation) viewClickHandler2.target).recordCursor.getString(((OfflineTranscation) viewClickHandler2.target).recordCursor.getColumnIndex("KeyID")));
                    count = ((OfflineTranscation) viewClickHandler2.target).lastKeyId;
                }
                ((OfflineTranscation) viewClickHandler2.target).nextKeyId = count + 1;
                ((OfflineTranscation) viewClickHandler2.target).transaction.keyId = ((OfflineTranscation) viewClickHandler2.target).nextKeyId;
                ((OfflineTranscation) viewClickHandler2.target).transaction.operatorNames = ((OfflineTranscation) viewClickHandler2.target).operatorName;
                ((OfflineTranscation) viewClickHandler2.target).transactionList.add(((OfflineTranscation) viewClickHandler2.target).transaction);
                // The insert below walks the activity's whole transactionList, not a single
                // transaction.
                SQLiteOpenHelper sQLiteOpenHelper = ((OfflineTranscation) viewClickHandler2.target).dbHelper;
                ArrayList arrayList = ((OfflineTranscation) viewClickHandler2.target).transactionList;
                SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
                boolean saved;
                try {
                    // All inserts share one transaction, which commits only if
                    // setTransactionSuccessful is reached before endTransaction.
                    writableDatabase.beginTransactionNonExclusive();
                    // One compiled statement is reused for every row. Its 13 placeholders follow
                    // the column list in order.
                    SQLiteStatement compileStatement = writableDatabase.compileStatement("INSERT INTO OfflinTRN ( ServiceType,Name,CustomerID,Date,RegistrationNo,AlternativeNo,Amount,CashType,Opernamelist,Opesmscode ,KeyID,Charge,TotalAmt) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                    for (int i2 = 0; i2 < arrayList.size(); i2++) {
                        // bindString throws IllegalArgumentException for a null value. Any null
                        // field therefore jumps to the catch, and the whole batch rolls back.
                        compileStatement.bindString(1, ((TransactionDetails) arrayList.get(i2)).serviceType);
                        compileStatement.bindString(2, ((TransactionDetails) arrayList.get(i2)).name);
                        compileStatement.bindString(3, ((TransactionDetails) arrayList.get(i2)).customerId);
                        compileStatement.bindString(4, ((TransactionDetails) arrayList.get(i2)).date);
                        compileStatement.bindString(5, ((TransactionDetails) arrayList.get(i2)).registrationNo);
                        compileStatement.bindString(6, ((TransactionDetails) arrayList.get(i2)).alternativeNo);
                        compileStatement.bindString(7, ((TransactionDetails) arrayList.get(i2)).amount);
                        compileStatement.bindString(8, ((TransactionDetails) arrayList.get(i2)).cashType);
                        compileStatement.bindString(9, ((TransactionDetails) arrayList.get(i2)).operatorNames);
                        compileStatement.bindString(10, ((TransactionDetails) arrayList.get(i2)).operatorSmsCode);
                        // keyId is an int and is bound as its decimal string.
                        compileStatement.bindString(11, String.valueOf(((TransactionDetails) arrayList.get(i2)).keyId));
                        compileStatement.bindString(12, ((TransactionDetails) arrayList.get(i2)).charge);
                        compileStatement.bindString(13, ((TransactionDetails) arrayList.get(i2)).totalAmount);
                        compileStatement.execute();
                        // Clears the bound values so nothing carries over into the next row's
                        // insert.
                        compileStatement.clearBindings();
                    }
                    writableDatabase.setTransactionSuccessful();
                    // saved becomes true only after every row executed and the transaction was
                    // marked successful.
                    saved = true;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    saved = false;
                } finally {
                    // endTransaction commits if the transaction was marked successful and rolls
                    // back otherwise. The database is closed on both paths.
                    writableDatabase.endTransaction();
                    writableDatabase.close();
                }
                // On failure only an alert is shown. The form keeps its input so the entry can be
                // retried.
                if (!saved) {
                    BasePage.showAlert((OfflineTranscation) ((ViewClickHandler) obj).target, 2131230943, "Transaction entry not completed");
                    return;
                }
                // On success the form is reset: every spinner goes back to its first entry, text
                // fields are cleared, and the charge field goes back to "0".
                BasePage.showAlert((OfflineTranscation) ((ViewClickHandler) obj).target, 2131231677, "Transaction accept successfully");
                ((OfflineTranscation) ((ViewClickHandler) obj).target).serviceSpinner.setSelection(0);
                ((OfflineTranscation) ((ViewClickHandler) obj).target).operatorSpinner.setSelection(0);
                ((OfflineTranscation) ((ViewClickHandler) obj).target).nameInput.setText("");
                ((OfflineTranscation) ((ViewClickHandler) obj).target).customerIdInput.setText("");
                ((OfflineTranscation) ((ViewClickHandler) obj).target).registrationInput.setText("");
                ((OfflineTranscation) ((ViewClickHandler) obj).target).alternativeInput.setText("");
                ((OfflineTranscation) ((ViewClickHandler) obj).target).amountInput.setText("");
                ((OfflineTranscation) ((ViewClickHandler) obj).target).chargeInput.setText("0");
                ((OfflineTranscation) ((ViewClickHandler) obj).target).remarkInput.setText("");
                ((OfflineTranscation) ((ViewClickHandler) obj).target).cashTypeSpinner.setSelection(0);
                // The cursor from getLastOfflineTransaction is closed here, on the success path
                // only.
                if (((OfflineTranscation) ((ViewClickHandler) obj).target).recordCursor != null) {
                    ((OfflineTranscation) ((ViewClickHandler) obj).target).recordCursor.close();
                    return;
                }
                return;
            case 4:
                ViewClickHandler viewClickHandler4 = (ViewClickHandler) obj;
                try {
                    memberdebit memberdebitVar = (memberdebit) viewClickHandler4.target;
                    // Without a network the request is not sent, and an alert with a string
                    // resource is shown instead.
                    if (!BasePage.isNetworkAvailable(memberdebitVar)) {
                        BasePage.showAlert(memberdebitVar, 2131230943, memberdebitVar.getResources().getString(2131886214));
                        return;
                    }
                    memberdebit memberdebitVar2 = (memberdebit) viewClickHandler4.target;
                    // Sends the member debit with the activity's search text and member code, the
                    // shared session id, the payload string, an empty string and true. A
                    // ResponseHandler tagged 23 wraps this listener as the callback.
                    new PaymentRequest(memberdebitVar2, new app.recharge.ResponseHandler(23, this), memberdebitVar2.searchText, memberdebitVar2.memberCode, BaseActivity.sessionId, (String) obj2, "", true).send("MemberDebit");
                    return;
                } catch (Exception e3) {
                    // Any exception only installs a CrashHandler for the activity as the default
                    // uncaught exception handler. The caught exception itself is neither rethrown
                    // nor logged.
                    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler((memberdebit) viewClickHandler4.target));
                    return;
                }
            case 5:
                BasePage basePage = (BasePage) obj;
                // The dialog is dismissed before navigation, so it closes even if the launch
                // fails.
                dialogInterface.dismiss();
                try {
                    Intent intent = new Intent();
                    // Targets the home page by explicit package and class name. If no such
                    // activity exists, startActivity throws the ActivityNotFoundException handled
                    // below.
                    intent.setClassName("com.belvador", "com.belvador.dashboard.HomePage");
                    intent.addFlags(67108864);
                    basePage.startActivity(intent);
                    basePage.overridePendingTransition(com.belvador.R.anim.slide_in_left, com.belvador.R.anim.slide_out_right);
                    return;
                } catch (ActivityNotFoundException e4) {
                    e4.printStackTrace();
                    // On a failed launch the progress dialog is closed and an error alert is
                    // shown, using the payload as the Context. If that alert fails too, the
                    // failure is only printed.
                    BasePage.closeProgressDialog();
                    try {
                        BasePage.showAlert((Context) obj2, 2131230943, ((Context) obj2).getResources().getString(2131886317));
                        return;
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        return;
                    }
                }
            default:
                BillClickListener billClickListener = (BillClickListener) obj;
                // The payload is a StringBuilder of accumulated selections, as built by
                // ResponseHandler's joining mode.
                StringBuilder sb = (StringBuilder) obj2;
                // An empty builder sends nothing but still falls through to dismiss.
                if (sb.toString().length() > 0) {
                    try {
                        // Drops the last character before sending. For example, "3,5," becomes
                        // "3,5".
                        String substring = sb.toString().substring(0, sb.length() - 1);
                        if (BasePage.isNetworkAvailable((OSerDynamicDetail) billClickListener.owner.owner)) {
                            OSerDynamicDetail oSerDynamicDetail = (OSerDynamicDetail) billClickListener.owner.owner;
                            // The bill payment uses the static billerCode, billNumber and
                            // billAmount of OSerDynamicDetail, so those must be set before this
                            // click.
                            new ApiRequest(oSerDynamicDetail, new SettlementCallback(7, this), oSerDynamicDetail.serviceCode, substring, OSerDynamicDetail.billerCode, OSerDynamicDetail.billNumber, OSerDynamicDetail.billAmount, "", "").send("UB_BillPayment");
                        } else {
                            OSerDynamicDetail oSerDynamicDetail2 = (OSerDynamicDetail) billClickListener.owner.owner;
                            BasePage.showAlert(oSerDynamicDetail2, 2131230943, oSerDynamicDetail2.getResources().getString(2131886214));
                        }
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        ErrorLogger.log(e6);
                    }
                }
                // Reached in every outcome of this branch, including errors and no network.
                dialogInterface.dismiss();
                return;
        }
    }

    /**
     * General constructor. The parameter order is target, kind, payload, and the kind passed here
     * decides which branch of onClick runs and which casts it performs.
     */
    public DialogClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }
}
