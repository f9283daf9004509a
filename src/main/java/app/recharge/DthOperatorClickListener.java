/*
 * Handles two kinds of taps on the DTH operator screen, chosen by the mode given at construction.
 * Mode 0 checks the operator, customer ID, amount and, when required, the PIN, then shows a
 * confirmation dialog whose buttons are RechargeConfirmListener instances bound back to this
 * listener. Any other mode checks the operator and customer ID and sends a SOAP GetDTHInfo_Dynamic
 * request, whose response goes to ResponseHandler mode 0. All input and state are read from and
 * written to public fields of the DTHOperatorCheck instance.
 */
package app.recharge;

import android.view.View;

import com.norvalia.BasePage;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.DTHOperatorCheck;
import com.belvador.dashboard.R;

import app.tasks.ConfigBuilder;
import app.util.AppConfig;
import logging.ErrorLogger;
import registerReceiver.XmlBuilder;

public final class DthOperatorClickListener implements View.OnClickListener {
    /**
     * 0 selects the submit-and-confirm path; every other value selects the customer info lookup.
     */
    public final int mode;
    public final DTHOperatorCheck activity;

    public DthOperatorClickListener(DTHOperatorCheck activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DTHOperatorCheck dthActivity = this.activity;
        switch (this.mode) {
            case 0:
                View focusTarget;

                // The amount is parsed only when the field has text. An empty field leaves the
                // previous amount in place, but the empty-amount check below returns before that
                // older value is compared.
                if (XmlBuilder.getTextLength(dthActivity.amountInput) != 0) {
                    dthActivity.amount = XmlBuilder.getTextAsDouble(dthActivity.amountInput);
                }

                // ===== VALIDATION =====
                if (dthActivity.operatorSpinner.getSelectedItemPosition() == 0) {

                    // Spinner position 0 counts as no operator chosen; this is the only failure in
                    // this chain that moves no focus.
                    BasePage.showToast(dthActivity, R.drawable.error, dthActivity.getResources().getString(R.string.validate_select));
                    return;

                } else if (XmlBuilder.getTextLength(dthActivity.customerIdInput) == 0) {

                    BasePage.showToast(dthActivity, R.drawable.error, dthActivity.getResources().getString(R.string.validate_customer));
                    focusTarget = dthActivity.customerIdInput;
                    focusTarget.requestFocus();
                    return;

                } else if (XmlBuilder.getTextLength(dthActivity.amountInput) == 0) {

                    BasePage.showToast(dthActivity, R.drawable.error, dthActivity.getResources().getString(R.string.validate_amt));
                    focusTarget = dthActivity.amountInput;
                    focusTarget.requestFocus();
                    return;

                } else if (dthActivity.amount <= 0.0) {

                    // Reached only with a non-empty amount field, so the value was just parsed.
                    // For example, an entry of "0" gives 0.0 and stops here.
                    BasePage.showToast(dthActivity, R.drawable.error, dthActivity.getResources().getString(R.string.validate_surcharge));
                    focusTarget = dthActivity.amountInput;
                    focusTarget.requestFocus();
                    return;

                } else if (AppConfig.smsPinRequired) {

                    // The PIN is checked only when AppConfig.smsPinRequired is set; on failure the
                    // toast shows whatever BasePage.errorMessage holds.
                    String number = dthActivity.pinInput.getText().toString();

                    if (!BasePage.validatePin(dthActivity, number)) {

                        BasePage.showToast(dthActivity, R.drawable.error, BasePage.errorMessage);
                        focusTarget = dthActivity.pinInput;
                        focusTarget.requestFocus();
                        return;
                    }
                }

                // ===== SUCCESS → OPEN DIALOG =====
                dthActivity.submitButton.setClickable(false);

                Boolean sessionActive = BaseActivity.sessionActive;

                // operatorCode is reset to "0" on each submit that passed validation, before the
                // summary is built.
                dthActivity.operatorCode = "0";
                try {
                    // The dialog text has four lines: Operator, a fixed "Type : Topup", Customer
                    // ID and Amount. The last two are taken as typed, for example "Amount : 50".
                    dthActivity.confirmMessage = "Operator : " + dthActivity.operatorName +
                            "\nType : Topup" +
                            "\nCustomer ID : " + dthActivity.customerIdInput.getText().toString() +
                            "\nAmount : " + dthActivity.amountInput.getText().toString();

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    ErrorLogger.logException(e);

                    BasePage.showToast(
                            dthActivity,
                            R.drawable.error,
                            dthActivity.getResources().getString(R.string.error_occurred)
                    );

                    // The submit button, disabled above, is re-enabled here; execution still
                    // continues to the dialog below.
                    dthActivity.submitButton.setClickable(true);
                }

                // ===== ALERT DIALOG =====
                dthActivity.alertBuilder.setTitle(R.string.recharge);
                dthActivity.alertBuilder.setIcon(R.drawable.recharge);
                dthActivity.alertBuilder.setMessage(dthActivity.confirmMessage);

                // CONFIRM gets RechargeConfirmListener mode 0 and CANCEL gets mode 1, both
                // wrapping this listener.
                dthActivity.alertBuilder.setPositiveButton("CONFIRM", new RechargeConfirmListener(this, 0));
                dthActivity.alertBuilder.setNegativeButton("CANCEL", new RechargeConfirmListener(this, 1));
                // With setCancelable(false), back presses and outside touches do not dismiss the
                // dialog, so the user must pick a button.
                dthActivity.alertBuilder.setCancelable(false);

                dthActivity.alertBuilder.show();
                break;

            // ================= DEFAULT =================
            default:
                // Focus moves to the amount field before any check; the customer ID check may move
                // it again.
                dthActivity.amountInput.requestFocus();

                String message;

                if (dthActivity.operatorSpinner.getSelectedItemPosition() == 0) {

                    message = dthActivity.getResources().getString(R.string.validate_select);
                    BasePage.showToast(dthActivity, R.drawable.error, message);

                } else {

                    // With an empty customer ID a fixed text is shown. If the network check after
                    // it fails, the tap ends with no message.
                    if (XmlBuilder.getTextLength(dthActivity.customerIdInput) == 0) {

                        BasePage.showToast(dthActivity, R.drawable.error, "Please Enter Customer Number");
                        dthActivity.customerIdInput.requestFocus();

                    } else if (BasePage.isNetworkAvailable(dthActivity)) {

                        try {
                            if (dthActivity.customerIdInput.getText().toString().length() == 0) {

                                dthActivity.customerIdInput.requestFocus();
                                message = dthActivity.getResources().getString(R.string.validate_mobile);

                            } else if (dthActivity.operatorSpinner.getSelectedItemPosition() == 0) {

                                message = dthActivity.getResources().getString(R.string.validate_select);

                            } else if (BasePage.isNetworkAvailable(dthActivity)) {

                                BasePage.showProgressDialog(dthActivity);

                                // The body is an MRREQ XML string holding REQTYPE GDID, the
                                // trimmed login mobile number and SMS password from AppConfig, the
                                // screen's serviceId, and the customer ID sent in the MOBILE
                                // element.
                                String stringBuilder2 = "<MRREQ>" +
                                        "<REQTYPE>GDID</REQTYPE>" +
                                        "<MOBILENO>" + AppConfig.mobileNumber.trim() + "</MOBILENO>" +
                                        "<SMSPWD>" + AppConfig.smsPassword.trim() + "</SMSPWD>" +
                                        "<SERID>" + dthActivity.serviceId + "</SERID>" +
                                        "<MOBILE>" + dthActivity.customerIdInput.getText().toString() + "</MOBILE>" +
                                        "</MRREQ>";
                                // The XML is wrapped in a SOAP envelope for the GetDTHInfo_Dynamic
                                // operation, and the same name is stored in task.value.
                                String soapEnvelope = BasePage.buildSoapEnvelope(stringBuilder2, "GetDTHInfo_Dynamic");

                                ConfigBuilder task = AppConfig.createRequest("https://www.payportal.example/mRechargewsa/OtherService.asmx");
                                // localeTag carries the SOAP content type string, and data holds
                                // the envelope's bytes in the platform default charset.
                                task.localeTag = "application/soap+xml";
                                task.data = soapEnvelope.getBytes();
                                task.value = "GetDTHInfo_Dynamic";
                                task.flags = 3;

                                // Dispatch network request
                                task.build().enqueue(new ResponseHandler(0, dthActivity));
                                // The return skips the toast below, which only serves the branches
                                // that set a message.
                                return;

                            } else {
                                message = dthActivity.getResources().getString(R.string.validate_internet);
                            }
                            BasePage.showToast(dthActivity, R.drawable.error, message);

                        } catch (Exception e) {
                            // Any exception in the lookup is only printed; no toast is shown.
                            e.printStackTrace();
                        }
                    }

                }
                break;

        }
    }
}
