/*
 * Handles clicks for several unrelated screens in one listener. The integer given at construction
 * picks a branch, and that branch casts target and payload to the types it expects, so a listener
 * built with a mismatched pair throws a ClassCastException on click. Depending on the branch, it
 * prints a receipt through the owning page, opens a confirmation dialog, sends a request whose
 * reply goes to a callback holding this listener, fills recipient fields from a picked bank
 * branch, or dismisses a dialog. Cases 0, 3 and 5 check connectivity before sending anything. The
 * listener keeps no state beyond its final fields.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norvalia.BasePage;
import com.belvador.dashboard.DTHRefresh;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import bank.BankBranch;
import app.model.BankModel;
import callbacks.ResultCallback;
import app.database.DatabaseHelper;
import app.dialog.DialogBuilder;
import disposables.Disposable;
import logging.ErrorLogger;
import app.model.OfflineTransaction;
import app.model.TransactionItem;
import models.TopupItem;
import app.model.TransactionDetails;
import app.tasks.ConfigBuilder;
import pager.OtpPresenter;
import pager.OtpRequest;
import app.recharge.ResponseHandler;
import listeners.RecipientCallback;
import tasks.ReceiptTask;
import app.ui.RecipientListAdapter;
import app.util.AppConfig;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 8 have their own cases, and any other value takes
     * the default dispose-and-dismiss path.
     */
    public final int actionType;
    /**
     * Owner of the clicked view, cast per branch to an adapter, a screen, a presenter or a dialog
     * builder.
     */
    public final Object target;
    /**
     * Row data or helper for the branch, such as a record to print, a request, a bank branch, an
     * Executable or a Disposable. The dispose paths accept null, and case 3 ignores it.
     */
    public final Object payload;

    /** target and payload under the names ResponseHandler reads for type 3 (the DTHRefresh screen
     * and its dialog builder). */
    public final Object activity;
    public final Object builder;

    /**
     * Arguments come in the order target, type, payload. activity and builder hold the same
     * references as target and payload.
     */
    public ActionClickListener2(Object target, int type, Object payload) {
        this.actionType = type;
        this.target = target;
        this.payload = payload;
        this.activity = target;
        this.builder = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0: {
                ListAdapter adapter = (ListAdapter) target;
                // The receipt is requested only when online, keyed by the clicked transaction's
                // id. The ResultCallback built with code 17 receives this listener. Any exception
                // is printed and logged, not rethrown.
                try {
                    if (BasePage.isNetworkConnected(adapter.context)) {
                        new ReceiptTask(adapter.context, new ResultCallback(17, this), ((OfflineTransaction) payload).id).request("GetOfflineTransactionReceipt");
                    } else {
                        // When offline, an alert is shown on the adapter's context and no request
                        // is made.
                        Context context = adapter.context;
                        BasePage.showAlert(context, 2131230943, context.getResources().getString(2131886214));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.log(e);
                }
                return;
            }
            case 1: {
                TransactionAdapter adapter = (TransactionAdapter) target;
                BasePage page = adapter.page;
                Context context = adapter.context;
                TopupItem record = (TopupItem) payload;
                // printReceipt receives the TopupItem values positionally: uid, date, marketName,
                // customerNo, status, amount. Keep this order when changing the record.
                page.printReceipt(context, record.uid, record.date, record.marketName, record.customerNo, record.status, record.amount);
                return;
            }
            case 2: {
                BillHistoryAdapter adapter = (BillHistoryAdapter) target;
                new DatabaseHelper(adapter.context);
                TransactionDetails data = (TransactionDetails) payload;
                // Builds a four-line summary with a label before each value, for example "Operator
                // : A" then the Type, Mobile No and Amount lines. The lines are joined by
                // newlines, with none after the amount.
                StringBuilder builder = new StringBuilder();
                builder.append("Operator : ");
                builder.append(data.operator);
                builder.append("\n");
                builder.append("Type : ");
                builder.append(data.type);
                builder.append("\n");
                builder.append("Mobile No : ");
                builder.append(data.mobile);
                builder.append("\n");
                builder.append("Amount : ");
                builder.append(data.amount);
                String dialogMsg = builder.toString();
                // The builder is stored on the adapter, replacing any earlier one. Because
                // setCancelable(false) follows, back or an outside tap cannot close the dialog, so
                // one of the two buttons must be pressed.
                adapter.dialogBuilder = new AlertDialog.Builder(adapter.context);
                adapter.dialogBuilder.setTitle(2131886153);
                adapter.dialogBuilder.setIcon(2131230907);
                adapter.dialogBuilder.setMessage((CharSequence) dialogMsg);
                // CONFIRM carries the adapter's recharge type, not a field of the clicked payload.
                String billId = adapter.rechargeType;
                adapter.dialogBuilder.setPositiveButton((CharSequence) "CONFIRM", new app.callbacks.DialogClickListener(this, 2, billId));
                adapter.dialogBuilder.setNegativeButton((CharSequence) "CANCEL", new DialogClickListener(1));
                adapter.dialogBuilder.setCancelable(false);
                adapter.dialogBuilder.show();
                return;
            }
            case 3: {
                DTHRefresh activity = (DTHRefresh) target;
                String errorMsg;
                // Validation runs in order. An empty serviceId gives the fixed message; otherwise
                // an empty account field gives a resource message. Both cases end in the alert at
                // the bottom.
                if (activity.serviceId.equals("")) {
                    errorMsg = "Please Select Service";
                } else {
                    if (activity.accountInput.length() != 0) {
                        try {
                            boolean isConnected = BasePage.isNetworkConnected(activity);
                            activity.hideKeyboard(activity);
                            if (isConnected) {
                                // The request XML holds the request type, the configured mobile
                                // number and password (both trimmed), the service id and the typed
                                // account. The typed account is HTML-escaped so that <, > or & in
                                // it cannot break the markup.
                                StringBuilder xmlBuilder = new StringBuilder();
                                xmlBuilder.append("<MRREQ><REQTYPE>");
                                xmlBuilder.append("GDREF");
                                xmlBuilder.append("</REQTYPE><MOBILENO>");
                                xmlBuilder.append(AppConfig.mobileNumber.trim());
                                xmlBuilder.append("</MOBILENO><SMSPWD>");
                                xmlBuilder.append(AppConfig.smsPassword.trim());
                                xmlBuilder.append("</SMSPWD><SERID>");
                                xmlBuilder.append(activity.serviceId);
                                xmlBuilder.append("</SERID><MOBILE>");
                                xmlBuilder.append(TextUtils.htmlEncode(activity.accountInput.getText().toString()));
                                xmlBuilder.append("</MOBILE></MRREQ>");
                                // The XML is wrapped in a SOAP envelope for the GetDTHRefresh
                                // operation and posted as bytes with a SOAP content type. The
                                // reply is handled by a ResponseHandler of kind 1 that holds this
                                // listener.
                                String dthRefreshData = BasePage.buildSoapEnvelope(xmlBuilder.toString(), "GetDTHRefresh");
                                ConfigBuilder request = AppConfig.postRequest("https://www.rechargeservice.example/mRechargewsa/OtherService.asmx");
                                request.localeTag = "application/soap+xml";
                                request.data = dthRefreshData.getBytes();
                                request.value = "GetDTHRefresh";
                                request.flags = 3;
                                request.build().submit(new ResponseHandler(1, this));
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // Reached only when a service is selected but the account field is empty.
                    errorMsg = activity.getResources().getString(2131886707);
                }
                BasePage.showAlert(activity, 2131230943, errorMsg);
                return;
            }
            case 4: {
                MultiViewAdapter adapter = (MultiViewAdapter) target;
                BasePage page = (BasePage) adapter.page;
                Context context = adapter.context;
                TransactionItem item = (TransactionItem) payload;
                // Passes the TransactionItem values positionally: title, reference, status,
                // remark, dateTime, amount.
                page.printReceipt(context, item.title, item.reference, item.status, item.remark, item.dateTime, item.amount);
                return;
            }
            case 5: {
                OtpPresenter presenter = (OtpPresenter) target;
                try {
                    // Resends the OTP for the request's transaction id only when online. Otherwise
                    // DMRCMNBasePage's error dialog shows the offline message. Exceptions are only
                    // printed.
                    if (BasePage.isNetworkConnected(presenter.context)) {
                        OtpPresenter.resendRtoOtp(presenter, ((OtpRequest) payload).transactionId);
                    } else {
                        new DMRCMNBasePage();
                        Context context = presenter.context;
                        DMRCMNBasePage.showErrorDialog(context, context.getResources().getString(2131886214));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                DMRCMNBasePage page = new DMRCMNBasePage();
                OtpRequest request = (OtpRequest) payload;
                // customerMobile is compared only with the empty string, so a value made of spaces
                // counts as present and selects the customer branch.
                boolean noCustomer = request.customerMobile.equals("");
                OtpPresenter presenter = (OtpPresenter) target;
                // The customer details replace the remitter details when a customer mobile is present
                if (noCustomer) {
                    // The arguments are in the order of showReceipt: bank reference, transaction
                    // id, sender name and mobile, beneficiary, account, amount, date, status,
                    // remarks. The else branch must keep the same order.
                    page.showReceipt(presenter.context, request.utr, request.transactionId, request.remitterName, request.mobile, request.recipientName, request.accountNumber, request.amount, request.transactionDate, request.status, request.remarks);
                } else {
                    page.showReceipt(presenter.context, request.utr, request.transactionId, request.customerName, request.customerMobile, request.recipientName, request.accountNumber, request.amount, request.transactionDate, request.status, request.remarks);
                }
                return;
            }
            case 7: {
                // The adapter's listener is cast to DMRCMNAddRecipient below, so this branch works
                // only when that screen is the listener.
                RecipientCallback callback = ((RecipientListAdapter) target).listener;
                BankBranch branch = (BankBranch) payload;
                String bankName = branch.bankName;
                String branchName = branch.branch;
                String ifsc = branch.ifsc;
                String address = branch.address;
                DMRCMNAddRecipient recipient = (DMRCMNAddRecipient) callback;
                // The picker dialog is closed before matching, even when no bank matches and no
                // field changes.
                recipient.recipientDialog.dismiss();
                if (recipient.bankList.size() > 0) {
                    // Every list bank whose lowercased name appears inside the picked bank name
                    // overwrites bankId and the four inputs, so the last match wins. For example,
                    // list names "north" and "north east" both match a picked "North East
                    // Central", and "north east" is kept because it comes later. With no match,
                    // nothing changes.
                    for (int i = 0; i < recipient.bankList.size(); i++) {
                        if (bankName.toLowerCase().contains(((BankModel) recipient.bankList.get(i)).bankName.toLowerCase())) {
                            recipient.bankId = ((BankModel) recipient.bankList.get(i)).bankId;
                            recipient.addressInput.setText(address);
                            recipient.branchInput.setText(branchName);
                            recipient.accountEdit.setText(ifsc);
                            recipient.bankSearch.setText(bankName);
                        }
                    }
                }
                return;
            }
            case 8: {
                // A payload that is the button's action (a styled dialog's Executable, such as the
                // enrolment offer of the money transfer) runs once the dialog is closed.
                if (payload instanceof app.actions.Executable) {
                    // Either of two dialog builder types can own the button, and each is dismissed
                    // in its own way.
                    if (target instanceof dialogs.DialogBuilder) {
                        ((dialogs.DialogBuilder) target).dialog.dismiss();
                    } else {
                        ((DialogBuilder) target).dismiss();
                    }
                    ((app.actions.Executable) payload).execute();
                    return;
                }
                // Any other payload must be a Disposable or null. Disposal happens before
                // dismissal, and on this path the target must be app.dialog.DialogBuilder.
                Disposable disposable = (Disposable) payload;
                if (disposable != null) {
                    disposable.dispose();
                }
                ((DialogBuilder) target).dismiss();
                return;
            }
            default: {
                // Same as the non-Executable path of case 8, used for every unlisted action type.
                Disposable disposable = (Disposable) payload;
                if (disposable != null) {
                    disposable.dispose();
                }
                ((DialogBuilder) target).dismiss();
                return;
            }
        }
    }
}
