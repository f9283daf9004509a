/*
 * Handles three controls on the PrepaidOperatorCheck screen; the mode given at construction picks
 * which one. Mode 0 checks the form, builds a summary and shows a non-cancellable confirmation
 * dialog whose buttons are ConfirmDialogListener instances bound to this listener. Mode 1 queues a
 * SOAP circle-list request through AppController's request queue. Any other mode checks the
 * customer number and sends an offer lookup request through ConfigBuilder. Every field read or
 * written belongs to the activity, and mode 0 leaves resetButton unclickable until the dialog's
 * cancel button re-enables it.
 */
package app.recharge;

import android.content.Context;
import android.view.View;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.belvador.dashboard.PrepaidOperatorCheck;

import app.tasks.ConfigBuilder;
import app.util.AppConfig;
import logging.ErrorLogger;
import retry.TimeoutPolicy;
import network.NetworkRequest;
import config.ServerConfig;
import registerReceiver.XmlBuilder;

public final class PrepaidOperatorClickListener implements View.OnClickListener {

    public PrepaidOperatorClickListener(PrepaidOperatorCheck prepaidOperatorCheck, int i) {
        this.mode = i;
        this.activity = prepaidOperatorCheck;
    }

    public final int mode;
    public final PrepaidOperatorCheck activity;

    @Override
    public final void onClick(View view) {
        String str;
        Context context;
        int i;
        PrepaidOperatorCheck prepaidOperatorCheck;
        switch (this.mode) {
            case 0:
                PrepaidOperatorCheck prepaidOperatorCheck2 = this.activity;
                // amountValue is updated only when the field has text; an empty field keeps the
                // old value but is rejected below anyway.
                if (XmlBuilder.textLength(prepaidOperatorCheck2.amountEdit) != 0) {
                    prepaidOperatorCheck2.amountValue = XmlBuilder.numberValue(prepaidOperatorCheck2.amountEdit);
                }
                // The checks run in order and the first failure sets message resource i, which is
                // shown after the chain. An empty number is the only case that shows its message
                // and moves focus here. For example, with an operator chosen and the 5-digit
                // number "98765", the length check fails, because exactly 10 characters are
                // required. Spinner position 0 counts as no operator chosen.
                if (prepaidOperatorCheck2.operatorSpinner.getSelectedItemPosition() == 0) {
                    i = 2131886711;
                } else if (XmlBuilder.textLength(prepaidOperatorCheck2.mobileNumberEdit) == 0) {
                    BasePage.showMessage(prepaidOperatorCheck2, 2131230943, prepaidOperatorCheck2.getResources().getString(2131886691));
                    prepaidOperatorCheck2.mobileNumberEdit.requestFocus(0);
                    return;
                } else if (XmlBuilder.textLength(prepaidOperatorCheck2.mobileNumberEdit) != 10) {
                    i = 2131886679;
                } else if (XmlBuilder.textLength(prepaidOperatorCheck2.amountEdit) == 0) {
                    i = 2131886666;
                } else if (prepaidOperatorCheck2.amountValue <= 0.0) {
                    i = 2131886673;
                } else {
                    // The PIN is checked only when smsPinRequired is set, and a failure shows
                    // BasePage.errorMessage.
                    if (AppConfig.smsPinRequired && !BasePage.validatePin(prepaidOperatorCheck2, prepaidOperatorCheck2.confirmEdit.getText().toString())) {
                        str = BasePage.errorMessage;
                        context = prepaidOperatorCheck2;
                        BasePage.showMessage(context, 2131230943, str);
                        prepaidOperatorCheck2.confirmEdit.requestFocus();
                        return;
                    }
                    prepaidOperatorCheck2.resetButton.setClickable(false);
                    String mobileType;
                    // When postpaid is enabled and nothing is loading, the radio buttons set the
                    // type. If neither is checked, operatorCode keeps its previous value and
                    // mobileType stays null, which appears as "null" in the summary.
                    if (AppConfig.postpaidEnabled && !prepaidOperatorCheck2.isLoading) {
                        String str2 = null;
                        if (prepaidOperatorCheck2.radioPrepaid.isChecked()) {
                            prepaidOperatorCheck2.operatorCode = "0";
                            str2 = prepaidOperatorCheck2.getResources().getString(2131886411);
                        }
                        if (prepaidOperatorCheck2.radioPostpaid.isChecked()) {
                            prepaidOperatorCheck2.operatorCode = "1";
                            str2 = prepaidOperatorCheck2.getResources().getString(2131886404);
                        }
                        mobileType = str2;
                    } else {
                        prepaidOperatorCheck2.operatorCode = "0";
                        mobileType = prepaidOperatorCheck2.getResources().getString(2131886411);
                    }
                    try {
                        // cachedToken holds the summary text that becomes the dialog message. If
                        // building it throws, the error is logged and shown and the button is
                        // re-enabled, but the method still goes on to show the dialog.
                        prepaidOperatorCheck2.cachedToken = "Operator : " + prepaidOperatorCheck2.operatorName + "\nType : " + mobileType + "\nMobile No : " + prepaidOperatorCheck2.mobileNumberEdit.getText().toString() + "\nAmount : " + prepaidOperatorCheck2.amountEdit.getText().toString();
                    } catch (NullPointerException nullPointerException) {
                        nullPointerException.printStackTrace();
                        ErrorLogger.logException(nullPointerException);
                        BasePage.showMessage(prepaidOperatorCheck2, 2131230943, prepaidOperatorCheck2.getResources().getString(2131886317));
                        prepaidOperatorCheck2.resetButton.setClickable(true);
                    }
                    prepaidOperatorCheck2.alertBuilder.setTitle(2131886153);
                    prepaidOperatorCheck2.alertBuilder.setIcon(2131230907);
                    prepaidOperatorCheck2.alertBuilder.setMessage(prepaidOperatorCheck2.cachedToken);
                    // Because the dialog cannot be cancelled, it can be closed only by CONFIRM or
                    // CANCEL, and each of these goes through ConfirmDialogListener.
                    prepaidOperatorCheck2.alertBuilder.setPositiveButton("CONFIRM", new ConfirmDialogListener(this, 0));
                    prepaidOperatorCheck2.alertBuilder.setNegativeButton("CANCEL", new ConfirmDialogListener(this, 1));
                    prepaidOperatorCheck2.alertBuilder.setCancelable(false);
                    prepaidOperatorCheck2.alertBuilder.show();
                    return;
                }
                str = prepaidOperatorCheck2.getResources().getString(i);
                context = prepaidOperatorCheck2;
                BasePage.showMessage(context, 2131230943, str);
                return;
            case 1:
                PrepaidOperatorCheck prepaidOperatorCheck3 = this.activity;
                prepaidOperatorCheck3.amountEdit.requestFocus();
                // Mode 1 needs an operator to be chosen before it requests the circle list.
                if (prepaidOperatorCheck3.operatorSpinner.getSelectedItemPosition() == 0) {
                    str = prepaidOperatorCheck3.getResources().getString(2131886711);
                    context = prepaidOperatorCheck3;
                    BasePage.showMessage(context, 2131230943, str);
                } else
                    try {
                        // The request body comes from AppConfig.buildRequest("GCRL"), wrapped for
                        // the GetMplanCircleList operation and sent to the OtherService.asmx path
                        // under ServerConfig.baseUrl.
                        String circleRequest = BasePage.wrapSoapEnvelope(AppConfig.buildRequest("GCRL"), "GetMplanCircleList");
                        String str3 = ServerConfig.baseUrl + "OtherService.asmx";
                        OperatorCheckCallback operatorCheckCallback = new OperatorCheckCallback(prepaidOperatorCheck3);
                        OperatorLookupCallback operatorLookupCallback = new OperatorLookupCallback(prepaidOperatorCheck3);
                        NetworkRequest soapRequest = new SoapRequest(str3, operatorCheckCallback, operatorLookupCallback, circleRequest, 9);
                        soapRequest.retryPolicy = new TimeoutPolicy(60000);
                        // The request is queued under the tag "CircleList_Req"; both callbacks are
                        // bound to this activity.
                        AppController.getInstance().addToRequestQueue(soapRequest, "CircleList_Req");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                return;
            default:
                prepaidOperatorCheck = this.activity;
                prepaidOperatorCheck.amountEdit.requestFocus();
                // The checks run in order: an empty number, then no operator chosen. When no
                // network is available, the method returns without any message.
                if (XmlBuilder.textLength(prepaidOperatorCheck.mobileNumberEdit) == 0) {
                    str = "Please Enter Customer Number";
                    context = prepaidOperatorCheck;
                } else if (prepaidOperatorCheck.operatorSpinner.getSelectedItemPosition() == 0) {
                    str = prepaidOperatorCheck.getResources().getString(2131886711);
                    context = prepaidOperatorCheck;
                } else if (BasePage.isNetworkAvailable(prepaidOperatorCheck)) {
                    try {
                        // The number must be exactly 10 digits and start with 6–9; for example,
                        // "9876543210" passes and "5876543210" fails.
                        if (prepaidOperatorCheck.mobileNumberEdit.getText().toString().length() == 0 || !prepaidOperatorCheck.mobileNumberEdit.getText().toString().matches("^[6-9][0-9]{9}$")) {
                            prepaidOperatorCheck.mobileNumberEdit.requestFocus();
                            str = prepaidOperatorCheck.getResources().getString(2131886691);
                            context = prepaidOperatorCheck;
                        } else if (BasePage.isNetworkAvailable(prepaidOperatorCheck)) {
                            BasePage.showProgress(prepaidOperatorCheck);
                            // The GPROD request carries the trimmed credentials, the activity's
                            // serviceId and the customer number.
                            String request = BasePage.wrapSoapEnvelope("<MRREQ><REQTYPE>GPROD</REQTYPE><MOBILENO>" + AppConfig.mobileNumber.trim() + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword.trim() + "</SMSPWD><SERID>" + prepaidOperatorCheck.serviceId + "</SERID><MOBILE>" + prepaidOperatorCheck.mobileNumberEdit.getText().toString() + "</MOBILE></MRREQ>", "GetPrepaidROffer_Dynamic");
                            ConfigBuilder value = AppConfig.requestBuilder("https://service.example/mRechargewsa/OtherService.asmx");
                            value.contentType = "application/soap+xml";
                            value.body = request.getBytes();
                            value.tag = "GetPrepaidROffer_Dynamic";
                            value.priority = 3;
                            OperatorCheckCallback operatorCheckCallback2 = new OperatorCheckCallback(prepaidOperatorCheck);
                            value.build().send(operatorCheckCallback2);
                            return;
                        } else {
                            str = prepaidOperatorCheck.getResources().getString(2131886214);
                            context = prepaidOperatorCheck;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
                // Every failing check that set str and context ends here with one message.
                BasePage.showMessage(context, 2131230943, str);
                return;
        }
    }
}
