/*
 * Handles three buttons of the Prepaid recharge screen, chosen by the action passed in. Action 0
 * validates the form and opens a confirmation dialog, 1 requests the circle list, and any other
 * value requests offers for the entered number. The submit path disables the submit button before
 * the dialog opens; PrepaidConfirmListener then either goes on to payment or re-enables the button
 * on cancel. Both network paths send their replies to PrepaidResponseHandler, which fills dialogs
 * on the same Prepaid instance.
 */
package app.recharge;

import android.view.View;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.belvador.dashboard.Prepaid;

import network.NetworkRequest;
import retry.RetryPolicy;
import config.ServerConfig;
import app.tasks.ConfigBuilder;
import app.util.AppConfig;
import logging.ErrorLogger;
import registerReceiver.XmlBuilder;

public final class PrepaidClickListener implements View. OnClickListener
{
    public final Prepaid prepaid;
    /**
     * 0 for submit, 1 for the circle list, any other value for the offer lookup.
     */
    public final int action;

    public PrepaidClickListener(Prepaid prepaid, int action)
    {
        this.action = action;
        this.prepaid = prepaid;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action) {
            case 0:
                Prepaid prepaid = this.prepaid;
                // amountValue is refreshed only when the field has text; an empty field keeps the
                // old value, but it is rejected below before that value is used.
                int amountLength = XmlBuilder.textLength(prepaid.amountEdit);
                if (amountLength != 0)
                    prepaid.amountValue = XmlBuilder.parseAmount(prepaid.amountEdit);

                // Position 0 of the operator spinner counts as no operator chosen and stops every
                // later check.
                if (prepaid.operatorSpinner.getSelectedItemPosition() == 0) {
                    BasePage.showMessage(prepaid, 2131230943, prepaid.getResources().getString(2131886711));
                    return;
                }

                int mobileLength = XmlBuilder.textLength(prepaid.mobileNumberEdit);
                // Checks run in a fixed order and show one message at a time: mobile empty, mobile
                // not 10 characters, amount empty, amount not above zero (so "0" parses to 0.0 and
                // is rejected), then the PIN if one is required.
                if (mobileLength == 0) {
                    BasePage.showMessage(prepaid, 2131230943, prepaid.getResources().getString(2131886691));
                    prepaid.mobileNumberEdit.requestFocus(0);
                } else if (mobileLength != 10) {
                    BasePage.showMessage(prepaid, 2131230943, prepaid.getResources().getString(2131886679));
                } else {
                    if (XmlBuilder.textLength(prepaid.amountEdit) == 0) {
                        BasePage.showMessage(prepaid, 2131230943, prepaid.getResources().getString(2131886666));
                        return;
                    } else if (prepaid.amountValue <= 0.0){
                        BasePage.showMessage(prepaid, 2131230943, prepaid.getResources().getString(2131886673));
                        return;
                    }

                    // When smsPinRequired is set, the text in confirmEdit must pass
                    // BasePage.validatePin; the failure text shown is read from
                    // BasePage.errorMessage.
                    if (AppConfig.smsPinRequired) {
                        String rt = prepaid.confirmEdit.getText().toString();
                        if (!BasePage.validatePin(prepaid, rt)) {
                            BasePage.showMessage(prepaid, 2131230943, BasePage.errorMessage);
                            prepaid.confirmEdit.requestFocus();
                            return;
                        }
                    }

                    // Disabled so a second tap cannot open another dialog; the CANCEL listener and
                    // the NullPointerException path below turn it back on.
                    prepaid.submitButton.setClickable(false);

                    String sType = null;
                    // With postpaid enabled and the screen not loading, the radio buttons set
                    // operatorCode to "0" or "1". If neither is checked, sType stays null and
                    // operatorCode keeps its previous value. Otherwise the recharge is always
                    // treated as prepaid.
                    if (AppConfig.postpaidEnabled && !prepaid.isLoading) {
                        if (prepaid.radioPrepaid.isChecked()) {
                            prepaid.operatorCode = "0";
                            sType = prepaid.getResources().getString(2131886411);
                        }
                        if (prepaid.radioPostpaid.isChecked()) {
                            prepaid.operatorCode = "1";
                            sType = prepaid.getResources().getString(2131886404);
                        }
                    } else {
                        prepaid.operatorCode = "0";
                        sType = prepaid.getResources().getString(2131886411);
                    }
                    try {
                        // The summary is stored in cachedToken and becomes the dialog message
                        // below.
                        prepaid.cachedToken =
                                "Operator : " + prepaid.operatorName + "\n" + "Type : " + sType + "\n" +
                                        "Mobile No : " + prepaid.mobileNumberEdit.getText().toString() + "\n" +
                                        "Amount : " + prepaid.amountEdit.getText().toString();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        ErrorLogger.recordException(e);
                        BasePage.showMessage(prepaid, 2131230943, prepaid.getResources().getString(2131886317));
                        prepaid.submitButton.setClickable(true);
                    }

                    prepaid.alertBuilder.setTitle(2131886153);
                    prepaid.alertBuilder.setIcon(2131230907);
                    prepaid.alertBuilder.setMessage(prepaid.cachedToken);
                    // Both buttons get a PrepaidConfirmListener pointing back to this listener:
                    // action 0 pays and action 1 cancels.
                    prepaid.alertBuilder.setPositiveButton("CONFIRM", new PrepaidConfirmListener(this, 0));
                    prepaid.alertBuilder.setNegativeButton("CANCEL", new PrepaidConfirmListener(this, 1));
                    // Not cancelable, so only CONFIRM or CANCEL can close it.
                    prepaid.alertBuilder.setCancelable(false);
                    prepaid.alertBuilder.show();
                }
                break;
            case 1:
                Prepaid prepaid_1 = this.prepaid;
                // The circle list is requested only once an operator is chosen.
                if (prepaid_1.operatorSpinner.getSelectedItemPosition() == 0) {
                    BasePage.showMessage(prepaid_1, 2131230943, prepaid_1.getResources().getString(2131886711));
                } else {
                    try {
                        // Request type 8 makes SoapRequest send this envelope as a raw
                        // application/soap+xml body to OtherService.asmx. PrepaidResponseHandler
                        // is the response callback and PrepaidResponseCallback the error callback.
                        String gw_str_3 = BasePage.buildSoapEnvelope(AppConfig.buildRequest("GCRL"), "GetMplanCircleList");
                        String MRURL_1 = ServerConfig.baseUrl + "OtherService.asmx";
                        NetworkRequest networkRequest = new SoapRequest(MRURL_1, new PrepaidResponseHandler(prepaid_1), new PrepaidResponseCallback(prepaid_1), gw_str_3, 8);
                        // Sets a 60000 ms retry policy; the request is queued under the tag
                        // "CircleList_Req".
                        networkRequest.retryPolicy = new RetryPolicy(60000);
                        AppController.getInstance().addToRequestQueue(networkRequest, "CircleList_Req");
                    } catch (Exception exception) {
                        // A failure while building or queueing the request is only printed; no
                        // message is shown.
                        exception.printStackTrace();
                    }
                }
                break;
            default:
                Prepaid prepaid1 = this.prepaid;
                String errorMsg;
                // Focus moves to the amount field first, whatever the outcome of the checks.
                prepaid1.amountEdit.requestFocus();
                boolean isEmpty = prepaid1.mobileNumberEdit.getText().toString().isEmpty();
                // Checks run in order: mobile empty, then operator not chosen, then no connection.
                // The first two fall through to the single showMessage at the end.
                if (isEmpty) {
                    errorMsg = "Please Enter Customer Number";
                } else {
                    isEmpty = prepaid1.operatorSpinner.getSelectedItemPosition() == 0;
                    if (isEmpty) {
                        errorMsg = prepaid1.getResources().getString(2131886711);
                    } else if (BasePage.isInternetAvailable(prepaid1)) {
                        try {
                            if (!prepaid1.mobileNumberEdit.getText().toString().isEmpty()) {
                                String str_2 = prepaid1.mobileNumberEdit.getText().toString();
                                String reg = "^[6-9][0-9]{9}$";
                                // The number must be exactly 10 digits starting with 6 to 9:
                                // "9876543210" passes, while "5876543210" and "987654321" fail and
                                // get the invalid-number message.
                                if (str_2.matches(reg)) {
                                    if (BasePage.isInternetAvailable(prepaid1)) {
                                        BasePage.showProgressDialog(prepaid1);
                                        // The request XML carries REQTYPE GPROD, the stored mobile
                                        // number and SMS password (both trimmed), pendingValue as
                                        // SERID and the entered number. It is then wrapped in a
                                        // SOAP envelope for GetPrepaidROffer_Dynamic.
                                        String gw_str_1 = "<MRREQ><REQTYPE>GPROD</REQTYPE><MOBILENO>" + AppConfig.mobileNumber.trim() + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword.trim() + "</SMSPWD><SERID>" + prepaid1.pendingValue + "</SERID><MOBILE>" + prepaid1.mobileNumberEdit.getText().toString() + "</MOBILE></MRREQ>";
                                        String gw_str = BasePage.buildSoapEnvelope(gw_str_1, "GetPrepaidROffer_Dynamic");

                                        // Posted directly to the fixed OtherService.asmx URL
                                        // rather than through SoapRequest, with priority 3 and the
                                        // operation name as tag. PrepaidResponseHandler receives
                                        // the reply, and its handlers close the progress dialog
                                        // shown above.
                                        ConfigBuilder requestConfigs = AppConfig.createPostRequest("https://www.rechargeportal.example/mRechargewsa/OtherService.asmx");
                                        requestConfigs.contentType = "application/soap+xml";
                                        requestConfigs.body = gw_str.getBytes();
                                        requestConfigs.tag = "GetPrepaidROffer_Dynamic";
                                        requestConfigs.priority = 3;
                                        requestConfigs.build().enqueue(new PrepaidResponseHandler(prepaid1));
                                        // Returning here skips the error message shared by the
                                        // failing branches.
                                        return;
                                    } else {
                                        errorMsg = prepaid1.getResources().getString(2131886214);
                                    }
                                } else {
                                    prepaid1.mobileNumberEdit.requestFocus();
                                    errorMsg = prepaid1.getResources().getString(2131886691);
                                }
                            } else {
                                prepaid1.mobileNumberEdit.requestFocus();
                                errorMsg = prepaid1.getResources().getString(2131886691);
                            }
                            BasePage.showMessage(prepaid1, 2131230943, errorMsg);
                            return;
                        } catch (Exception e_1) {
                            // Any exception is only printed, and no message is shown.
                            e_1.printStackTrace();
                            return;
                        }
                    } else  {
                        return;
                    }
                }
                BasePage.showMessage(prepaid1, 2131230943, errorMsg);
                break;
        }
    }
}
