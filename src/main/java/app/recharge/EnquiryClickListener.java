/*
 * Handles taps on the membership enquiry screen, chosen by mode. Mode 0 opens a
 * MemberTypePickerDialog. Any other mode copies the form into the Enquiry instance's fields,
 * checks them in a fixed order and, if every check passes, queues a MembershipEnquiry SOAP
 * request. A failed check shows a toast and records the one view to focus, and a null focusView
 * after the chain is what lets the request go out.
 */
package app.recharge;

import android.app.FragmentManager;
import android.util.Log;
import android.view.View;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.belvador.dashboard.Enquiry;
import com.belvador.dashboard.R;

import app.handler.ActionHandler;
import app.util.AppConfig;
import network.NetworkRequest;
import logging.ErrorLogger;
import retry.RetryPolicy;
import registerReceiver.XmlBuilder;
import config.ServerConfig;

public final class EnquiryClickListener implements View.OnClickListener {
    public final int mode;
    public final Enquiry enquiry;

    public EnquiryClickListener(Enquiry enquiry, int mode) {
        this.mode = mode;
        this.enquiry = enquiry;
    }

    @Override
    public final void onClick(View view) {
        View focusView = null;
        switch (this.mode) {
            case 0:
                FragmentManager manager = enquiry.getFragmentManager();
                new MemberTypePickerDialog().show(manager, "dialog");
                break;
            default:
                // Inputs are paired with fields exactly as written: dateInput fills amountValue,
                // nameInput fills dateValue, referenceInput fills bankName, remarkInput fills
                // statusValue and codeInput fills remarkValue. buildMenqRequest below reads these
                // fields, not the inputs.
                enquiry.transactionId = enquiry.transactionIdInput.getText().toString();
                enquiry.mobileNumber = enquiry.numberInput.getText().toString();
                enquiry.amountValue = enquiry.dateInput.getText().toString();
                enquiry.dateValue = enquiry.nameInput.getText().toString();
                enquiry.bankName = enquiry.referenceInput.getText().toString();
                enquiry.statusValue = enquiry.remarkInput.getText().toString();
                enquiry.remarkValue = enquiry.codeInput.getText().toString();
                Enquiry.mStatusButton.getText().toString();
                // The status is read from the static Enquiry.mStatusButton, and an empty label
                // fails first.
                if (Enquiry.mStatusButton.getText().toString().length() == 0) {
                    BasePage.showToast(enquiry, R.drawable.error, enquiry.getResources().getString(R.string.validate_status));
                    focusView = Enquiry.mStatusButton;
                } else if (XmlBuilder.getTextLength(enquiry.dateInput) == 0) {
                    BasePage.showToast(enquiry, R.drawable.error, enquiry.getResources().getString(R.string.validate_amount));
                    focusView = enquiry.dateInput;
                } else if (XmlBuilder.getTextLength(enquiry.transactionIdInput) == 0) {
                    BasePage.showToast(enquiry, R.drawable.error, enquiry.getResources().getString(R.string.validate_trans_id));
                    focusView = enquiry.transactionIdInput;
                } else if (XmlBuilder.getTextLength(enquiry.numberInput) == 0) {
                    BasePage.showToast(enquiry, R.drawable.error, enquiry.getResources().getString(R.string.validate_number));
                    focusView = enquiry.numberInput;
                } else if (XmlBuilder.getTextLength(enquiry.referenceInput) == 0) {
                    BasePage.showToast(enquiry, R.drawable.error, enquiry.getResources().getString(R.string.validate_mobile));
                    focusView = enquiry.referenceInput;
                } else if (XmlBuilder.getTextLength(enquiry.referenceInput) != 10) {
                    BasePage.showToast(enquiry, R.drawable.error, enquiry.getResources().getString(R.string.invalid_mobile));
                    focusView = enquiry.referenceInput;
                } else if (XmlBuilder.getTextLength(enquiry.codeInput) == 0) {
                    BasePage.showToast(enquiry, R.drawable.error, enquiry.getResources().getString(R.string.validate_ifsc));
                    focusView = enquiry.codeInput;
                } else if (XmlBuilder.getTextLength(enquiry.remarkInput) <= 0 || XmlBuilder.getTextLength(enquiry.remarkInput) == 10) {
                    // The optional field is only checked when filled in
                    if (XmlBuilder.getTextLength(enquiry.nameInput) > 0) {
                        // dateValue holds nameInput's text, copied above, so this checks the
                        // format of what was typed there. The result is logged under the tag
                        // "reesult".
                        boolean result = BasePage.isValidFormat(enquiry.dateValue);
                        Log.d("reesult", Boolean.valueOf(result).toString());
                        if (!result) {
                            BasePage.showToast(enquiry, R.drawable.error, enquiry.getResources().getString(R.string.validate_date));
                            focusView = enquiry.nameInput;
                        }
                    }
                } else {
                    // Reached when the remark has any length other than 0 or 10, for example 5
                    // characters. Those two lengths go on to the optional date check instead.
                    BasePage.showToast(enquiry, R.drawable.error, enquiry.getResources().getString(R.string.invalid_mobile));
                    focusView = enquiry.remarkInput;
                }
                // Only the first failing field gets focus. The request path runs only when no
                // check set a view.
                if (focusView != null) {
                    focusView.requestFocus();
                } else {
                    try {
                        BasePage.showProgressDialog(enquiry);
                        // The endpoint is ServerConfig.baseUrl with the MembershipEnquiry path
                        // appended directly, so baseUrl must end with a separator.
                        String stringBuffer = ServerConfig.baseUrl + "service.asmx/MembershipEnquiry";

                        // Arguments go in this order: transactionId, amountValue, mobileNumber,
                        // bankName, dateValue, statusValue, remarkValue, then the static
                        // pendingStatusText.
                        String str = AppConfig.buildMenqRequest(enquiry.transactionId, enquiry.amountValue, enquiry.mobileNumber, enquiry.bankName, enquiry.dateValue, enquiry.statusValue, enquiry.remarkValue, Enquiry.pendingStatusText);

                        // Results go to ResponseHandler mode 3 and ActionHandler code 26, both
                        // given this listener.
                        NetworkRequest request = new SoapRequest(stringBuffer, new ResponseHandler(3, this), new ActionHandler(26, this), str, 3);

                        request.retryPolicy = new RetryPolicy(60000);

                        // Queue the request
                        AppController.getInstance().addToRequestQueue(request, "Enquiry_Req");
                    } catch (Exception e9) {
                        // Failures while building or queuing are printed and passed to
                        // ErrorLogger; no toast is shown.
                        e9.printStackTrace();
                        ErrorLogger.logException(e9);
                    }
                }
                break;
        }
    }
}
