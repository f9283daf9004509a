/*
 * Handles two buttons of the DTH screen. Kind 0 validates the operator, customer id, amount and,
 * when required, the PIN, then disables submit, writes a confirmation text and shows
 * owner.confirmDialog, whose buttons are DthConfirmListener kinds 0 and 1. Every other kind looks
 * up the customer by posting a SOAP GetDTHInfo_Dynamic request and passes its answer to
 * TaggedHolder tag 28. The submit button stays unclickable from the start of a submission until
 * CANCEL or the null-pointer branch makes it clickable again.
 */
package app.recharge;

import android.view.View;

import com.norvalia.BasePage;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.DTH;
import com.belvador.dashboard.R;

import app.util.AppConfig;
import logging.ErrorLogger;
import app.tasks.ConfigBuilder;
import registerReceiver.XmlBuilder;
import app.wrapper.TaggedHolder;

public final class DthRechargeClickListener implements View.OnClickListener {
    public final int kind;
    public final DTH owner;


    public DthRechargeClickListener(DTH object, int kind) {
        this.kind = kind;
        this.owner = object;
    }

    /**
     * Escapes the five XML special characters so the customer id cannot break the request markup;
     * for example, a&b becomes a&amp;b.
     */
    private static String escapeXml(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Each character is replaced once, so text that is already escaped is escaped again:
            // &amp; becomes &amp;amp;. A null value throws at the length call before the loop.
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                // Position 0 of the operator spinner counts as no operator chosen.
                if (owner.operatorSpinner.getSelectedItemPosition() == 0) {
                    BasePage.showMessage(owner, R.drawable.error, owner.getResources().getString(R.string.select_operator));
                } else if (XmlBuilder.textLength(owner.customerIdInput) == 0) {
                    BasePage.showMessage(owner, R.drawable.error, "Please Enter Customer Number");
                    owner.customerIdInput.requestFocus();
                } else if (BasePage.isNetworkAvailable(owner)) {
                    try {
                        String message;
                        if (owner.customerIdInput.getText().toString().length() == 0) {
                            owner.customerIdInput.requestFocus();
                            message = owner.getResources().getString(2131886691);
                        } else if (owner.operatorSpinner.getSelectedItemPosition() == 0) {
                            message = owner.getResources().getString(R.string.select_operator);
                        } else if (BasePage.isNetworkAvailable(owner)) {
                            BasePage.showLoading(owner);
                            // Of the values placed in the XML, only the customer id goes through
                            // escapeXml; the mobile number and SMS password are only trimmed.
                            String selOpr = BasePage.buildSoapRequest("<MRREQ><REQTYPE>GDID</REQTYPE><MOBILENO>" + AppConfig.mobileNumber.trim() + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword.trim() + "</SMSPWD>" + "<SERID>" + owner.serviceId + "</SERID>" +
                                    "<MOBILE>" + escapeXml(owner.customerIdInput.getText().toString()) + "</MOBILE></MRREQ>", "GetDTHInfo_Dynamic");
                            ConfigBuilder builder = AppConfig.newRequest("https://api.recharge-host.example/mRechargewsa/OtherService.asmx");
                            builder.contentType = "application/soap+xml";
                            // getBytes encodes the body with the platform default charset.
                            builder.body = selOpr.getBytes();
                            builder.soapAction = "GetDTHInfo_Dynamic";
                            builder.requestFlag = 3;
                            builder.build().execute(new TaggedHolder(28, owner));
                            // Returning after the send means the error message below is shown only
                            // when a check inside this block failed.
                            return;
                        } else {
                            message = owner.getResources().getString(R.string.no_internetmsg);
                        }
                        BasePage.showMessage(owner, R.drawable.error, message);
                    } catch(Exception e) {
                        // Any exception is only printed, and no message is shown.
                        e.printStackTrace();
                    }
                }
                return;
            case 0:
                // The amount is parsed only when the field has text. A blank field keeps the
                // previous owner.amount, but the blank check below rejects it first. Text such as
                // 0 or -5 parses to a value that the check for amounts at or below zero rejects.
                if (XmlBuilder.textLength(owner.amountInput) != 0) {
                    owner.amount = XmlBuilder.toDouble(owner.amountInput);
                }
                if (owner.operatorSpinner.getSelectedItemPosition() == 0) {
                    BasePage.showMessage(owner, R.drawable.error, owner.getResources().getString(R.string.select_operator));
                } else if (XmlBuilder.textLength(owner.customerIdInput) == 0) {
                    BasePage.showMessage(owner, R.drawable.error, owner.getResources().getString(R.string.enter_customerid));
                    owner.customerIdInput.requestFocus();
                } else if (XmlBuilder.textLength(owner.amountInput) == 0) {
                    BasePage.showMessage(owner, R.drawable.error, owner.getResources().getString(R.string.amount_req));
                    owner.amountInput.requestFocus();
                } else if( owner.amount <= 0.0) {
                    BasePage.showMessage(owner, R.drawable.error, owner.getResources().getString(R.string.amount_blank));
                    owner.amountInput.requestFocus();
                }  else {
                    // The PIN is checked only when AppConfig.smsPinRequired is set; on failure the
                    // text of BasePage.errorMessage is shown.
                    if (AppConfig.smsPinRequired && !BasePage.validatePin(owner, owner.securityInput.getText().toString()))
                    {
                        BasePage.showMessage(owner, R.drawable.error, BasePage.errorMessage);
                        owner.securityInput.requestFocus();
                    } else {
                        // From here submit stays disabled. DthConfirmListener CANCEL or the catch
                        // below re-enables it, and CONFIRM leaves it disabled.
                        owner.submitButton.setClickable(false);
                        Boolean sessionActive = BaseActivity.sessionActive;
                        // DthConfirmListener passes this "0" on as the stock argument of the
                        // recharge call.
                        owner.topupFlag = "0";
                        try {
                            StringBuilder builder = new StringBuilder();
                            builder.append("Operator : ");
                            builder.append(owner.operatorName);
                            builder.append("\n");
                            builder.append("Type : Topup\n");
                            builder.append("Customer ID : ");
                            builder.append(owner.customerIdInput.getText().toString());
                            builder.append("\n");
                            builder.append("Amount : ");
                            builder.append(owner.amountInput.getText().toString());
                            owner.confirmMessage = builder.toString();
                        } catch (NullPointerException nullpointerexception) {
                            nullpointerexception.printStackTrace();
                            ErrorLogger.log(nullpointerexception);
                            BasePage.showMessage(owner, R.drawable.error, owner.getResources().getString(R.string.no_internetmsg_amount));
                            owner.submitButton.setClickable(true);
                        }
                        owner.confirmDialog.setTitle(R.string.confirm);
                        owner.confirmDialog.setIcon(R.drawable.greentickicon);
                        owner.confirmDialog.setMessage(owner.confirmMessage);
                        owner.confirmDialog.setPositiveButton("CONFIRM", new DthConfirmListener(this, 0));
                        owner.confirmDialog.setNegativeButton("CANCEL", new DthConfirmListener(this, 1));
                        // Because the dialog cannot be cancelled with back or an outside tap, only
                        // its two buttons close it.
                        owner.confirmDialog.setCancelable(false);
                        owner.confirmDialog.show();
                    }
                }
                return;
        }
    }
}
