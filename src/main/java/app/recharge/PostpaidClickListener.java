/*
 * Handles two buttons on the postpaid bill screen, chosen by mode. Mode 0 validates a bill
 * payment: it reads the operator spinner, mobile and amount fields, stops at the first failed
 * check with an alert, then disables the proceed button and shows a confirmation dialog. That
 * dialog's CONFIRM and CANCEL buttons go to PostpaidConfirmListener, built with this listener. Any
 * other mode checks the customer number, operator and network, then sends a SOAP bill-info request
 * whose reply goes to ResponseHandler. Both paths use serviceName and selectedId, which the
 * operator spinner listener sets on the screen.
 */
package app.recharge;

import android.content.res.Resources;
import android.view.View;

import logging.ErrorLogger;
import app.util.AppConfig;
import registerReceiver.XmlBuilder;

import com.norvalia.BasePage;
import com.belvador.dashboard.Postpaid;

public final class PostpaidClickListener implements View.OnClickListener {
    /**
     * The screen whose inputs are validated and whose balance, cachedToken, proceed button and
     * dialog builder this listener writes.
     */
    public final Postpaid postpaid;
    /**
     * 0 selects the payment-confirmation branch; any other value selects the bill-fetch branch.
     */
    public final int mode;

    public PostpaidClickListener(Postpaid postpaid, int mode) {
        this.mode = mode;
        this.postpaid = postpaid;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                Postpaid p = postpaid;
                // balance is refreshed from the amount field only when the field has text; an
                // empty field leaves the old balance, but the amount check below refuses it
                // anyway.
                if (XmlBuilder.textLength(p.amountInput) != 0) {
                    p.balance = XmlBuilder.parseAmount(p.amountInput);
                }
                // Position 0 of the operator spinner counts as no operator chosen; this check runs
                // before the number and amount checks.
                if (p.operatorSpinner.getSelectedItemPosition() == 0) {
                    BasePage.showAlert(postpaid, 2131230943, postpaid.getResources().getString(2131886711));
                    return;
                }
                Postpaid p2 = postpaid;
                if (XmlBuilder.textLength(p2.mobileInput) == 0) {
                    BasePage.showAlert(postpaid, 2131230943, postpaid.getResources().getString(2131886691));
                    p2.mobileInput.requestFocus();
                    return;
                }
                Postpaid p3 = postpaid;
                if (XmlBuilder.textLength(p3.amountInput) == 0) {
                    BasePage.showAlert(postpaid, 2131230943, postpaid.getResources().getString(2131886666));
                    p3.amountInput.requestFocus();
                    return;
                }
                Postpaid p4 = postpaid;
                // Refuses any amount that gives a balance of zero or less, e.g. 0 or -5.
                if (p4.balance <= 0.0d) {
                    BasePage.showAlert(postpaid, 2131230943, postpaid.getResources().getString(2131886673));
                    p4.amountInput.requestFocus();
                    return;
                }
                // The reference field is checked through BasePage.isValidEntry only when
                // AppConfig.validateMobile is on.
                if (AppConfig.validateMobile) {
                    Postpaid p5 = postpaid;
                    if (!BasePage.isValidEntry(p5, p5.referenceInput.getText().toString())) {
                        BasePage.showAlert(postpaid, 2131230943, BasePage.getServiceLogo);
                        p5.referenceInput.requestFocus();
                        return;
                    }
                }
                // Proceed stays unclickable from here on; within this method only the
                // NullPointerException path turns it back on.
                postpaid.proceedButton.setClickable(false);
                try {
                    // cachedToken holds the three-line summary used as the dialog message:
                    // operator name, mobile number and amount, each on its own line.
                    postpaid.cachedToken = "Operator : " + postpaid.serviceName + "\nMobile No : " + postpaid.mobileInput.getText().toString() + "\nAmount : " + postpaid.amountInput.getText().toString();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    ErrorLogger.record(e);
                    BasePage.showAlert(postpaid, 2131230943, postpaid.getResources().getString(2131886317));
                    postpaid.proceedButton.setClickable(true);
                }
                postpaid.errorDialogBuilder.setTitle(2131886153);
                postpaid.errorDialogBuilder.setIcon(2131230907);
                postpaid.errorDialogBuilder.setMessage(postpaid.cachedToken);
                // Both buttons share this listener instance and are told apart by the second
                // argument: 0 for CONFIRM, 1 for CANCEL.
                postpaid.errorDialogBuilder.setPositiveButton("CONFIRM", new PostpaidConfirmListener(this, 0));
                postpaid.errorDialogBuilder.setNegativeButton("CANCEL", new PostpaidConfirmListener(this, 1));
                // Not cancelable, so the dialog closes only through one of its two buttons.
                postpaid.errorDialogBuilder.setCancelable(false);
                postpaid.errorDialogBuilder.show();
                return;
            default:
                Postpaid p1 = postpaid;
                // The fetch path checks the number before the operator, the reverse of the payment
                // path's order.
                if (XmlBuilder.textLength(p1.mobileInput) == 0) {
                    BasePage.showAlert(p1, 2131230943, "Please Enter Customer Number");
                } else if (p1.operatorSpinner.getSelectedItemPosition() == 0) {
                    BasePage.showAlert(postpaid, 2131230943, postpaid.getResources().getString(2131886711));
                } else if (BasePage.isNetworkAvailable(postpaid)) {
                    try {
                        String mobile = postpaid.mobileInput.getText().toString();
                        // Accepts exactly ten digits whose first digit is 6 to 9: 9876543210
                        // passes, while 5876543210 and the nine-digit 987654321 fail and focus the
                        // field.
                        if (mobile.length() == 0 || !mobile.matches("^[6-9][0-9]{9}$")) {
                            postpaid.mobileInput.requestFocus();
                            BasePage.showAlert(postpaid, 2131230943, postpaid.getResources().getString(2131886691));
                        } else if (BasePage.isNetworkAvailable(postpaid)) {
                            BasePage.showProgress(postpaid);
                            // SERID takes the operator's selectedId, and MOBILE takes the number
                            // as typed.
                            String xml = BasePage.wrapSoapRequest("<MRREQ><REQTYPE>GPBI</REQTYPE><MOBILENO>" +
                                    AppConfig.mobileNumber.trim() +
                                    "</MOBILENO><SMSPWD>" +
                                    AppConfig.smsPassword.trim() +
                                    "</SMSPWD><SERID>" + postpaid.selectedId + "</SERID><MOBILE>" + postpaid.mobileInput.getText().toString() + "</MOBILE></MRREQ>", "GetPostpaidBillInfo");

                            app.tasks.ConfigBuilder builder2 = AppConfig.newRequest("https://www.rechargeservice.example/mRechargewsa/OtherService.asmx");
                            builder2.localeTag = "application/soap+xml";
                            builder2.data = xml.getBytes();
                            builder2.value = "GetPostpaidBillInfo";
                            builder2.flags = 3;
                            // ResponseHandler, built with code 16 and the screen, receives the
                            // reply.
                            builder2.build().execute(new ResponseHandler(16, postpaid));
                        } else {
                            Postpaid p6 = postpaid;
                            Resources rs = p6.getResources();
                            BasePage.showAlert(postpaid, 2131230943, rs.getString(2131886214));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
        }
    }
}
