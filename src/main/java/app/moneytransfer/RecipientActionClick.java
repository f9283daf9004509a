/*
 * Dispatches taps on the add-recipient screen, where each instance carries an action code fixed
 * when it is built. Codes 0, 1, 5 and 7 call into the activity's checkAccount, verifyBeneficiary
 * or fetchBankList. Codes 3 and 4 and the default case build MRREQ requests that submit an OTP,
 * resend it, or add a beneficiary, and they post these to AppService.asmx with this listener
 * handed to a tagged handler. Code 2 clears and closes the OTP dialog, and code 6 opens the search
 * dialog that leads to BeneficiarySearchClick. The validation cases copy the form into fields of
 * the activity, where later calls read them.
 */
package app.moneytransfer;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.R;

import app.recharge2.ResponseHandler;
import app.recharge2.TaggedListener;
import app.tasks.ConfigBuilder;
import config.ServerConfig;
import app.util.AppConfig;
import state.AmountState;

/**
 * Click listener shared by the buttons of {@link DMRCMNAddRecipient}; {@link #action} selects
 * what the click does.
 */
public final class RecipientActionClick implements View.OnClickListener {

    /** Which button this instance was created for. */
    public final int action;
    /** Host activity. */
    public final DMRCMNAddRecipient recipient;

    public RecipientActionClick(DMRCMNAddRecipient recipient, int action) {
        this.action = action;
        this.recipient = recipient;
    }

    @Override
    public final void onClick(View v) {
        DMRCMNAddRecipient ar = recipient;
        // Any code outside 0 to 7, negatives included, falls into the default case, which adds a
        // beneficiary.
        switch (action) {
            case 0:
                // Case 0 calls checkAccount with true, while case 7 calls it with false for
                // service type "2".
                ar.checkAccount(true);
                break;

            case 1:
                // Submit the OTP entered into the verification dialog.
                ar.pendingName = ar.dialogEdit.getText().toString().trim();
                if (ar.pendingName.isEmpty()) {
                    // On an empty OTP the field is only marked with an error, and no verification
                    // is requested.
                    ar.dialogEdit.setError("Please Enter OTP");
                } else {
                    ar.verifyBeneficiary(ar.mobileText, ar.nameText, ar.accountText,
                            ar.pendingNumber, ar.emptyString, ar.pendingName, 2);
                }
                break;

            case 2:
                // The field is cleared before dismissing, so an old code is not shown if the same
                // dialog is opened again.
                ar.otpEdit.setText("");
                ar.otpDialog.dismissDialog();
                break;

            case 3: {
                // Submit the OTP for the added beneficiary.
                String smsDatetxt = ar.otpEdit.getText().toString();
                // Only an empty field is rejected here. Unlike case 1, the OTP is not trimmed, so
                // it is sent exactly as typed.
                if (smsDatetxt.isEmpty() || smsDatetxt.equals("")) {
                    DMRCMNBasePage.showErrorDialog(ar, "Kindly Enter OTP");
                } else {
                    BasePage.showProgressDialog(ar);
                    // RNO takes ar.message as the activity holds it at the moment of the tap, and
                    // the OTP is the only value that is HTML-escaped.
                    String submitOTPXML = "<MRREQ>"
                            + "<REQTYPE>DMRSABO</REQTYPE>"
                            + "<MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO>"
                            + "<SMSPWD>" + AppConfig.smsPassword + "</SMSPWD>"
                            + "<CM>" + ar.prefsHelper.preferences.getString(PaymentPrefs.senderMobNoKey, "") + "</CM>"
                            + "<RNO>" + ar.message + "</RNO>"
                            + "<OTP>" + TextUtils.htmlEncode(smsDatetxt) + "</OTP>"
                            + "<SPTP>" + AmountState.serviceType + "</SPTP>"
                            + "<BNKPP>" + DMRCMNBMTSend.bankPp + "</BNKPP>"
                            + "</MRREQ>";
                    ar.basePage.getClass();
                    String m_strCmd = BasePage.buildSoapEnvelope(submitOTPXML, "DMRCMN_SubmitABOTP");
                    ConfigBuilder config = AppConfig.createRequest(ServerConfig.baseUrl + "AppService.asmx");
                    config.localeTag = "application/soap+xml";
                    config.data = m_strCmd.getBytes();
                    config.value = "DMRCMN_SubmitABOTP";
                    config.flags = 3;
                    // The submit reply goes to a ResponseHandler and the resend reply to a
                    // TaggedListener. Both use tag 14 and receive this listener; adding a
                    // beneficiary uses tag 15.
                    config.build().submit(new ResponseHandler(14, this));
                }
                break;
            }

            case 4: {
                // Request the OTP again.
                BasePage.showProgressDialog(ar);
                String getOTPXML = "<MRREQ>"
                        + "<REQTYPE>DMRRABO</REQTYPE>"
                        + "<MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO>"
                        + "<SMSPWD>" + AppConfig.smsPassword + "</SMSPWD>"
                        + "<CM>" + ar.prefsHelper.preferences.getString(PaymentPrefs.senderMobNoKey, "") + "</CM>"
                        + "<RNO>" + ar.message + "</RNO>"
                        + "<SPTP>" + AmountState.serviceType + "</SPTP>"
                        + "<BNKPP>" + DMRCMNBMTSend.bankPp + "</BNKPP>"
                        + "</MRREQ>";
                ar.basePage.getClass();
                String m_strCmd = BasePage.buildSoapEnvelope(getOTPXML, "DMRCMN_ResendABOTP");
                ConfigBuilder config = AppConfig.createRequest(ServerConfig.baseUrl + "AppService.asmx");
                config.localeTag = "application/soap+xml";
                config.data = m_strCmd.getBytes();
                config.value = "DMRCMN_ResendABOTP";
                config.flags = 3;
                config.build().submit(new TaggedListener(14, this));
                break;
            }

            case 5:
                ar.fetchBankList();
                break;

            case 6: {
                // Open the beneficiary search dialog.
                ar.getClass();
                final Dialog dialog = new Dialog(ar, R.style.DialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_search);
                // A cancelable dialog can be closed with back or an outside tap without searching,
                // and in that case nothing is sent.
                dialog.setCancelable(true);
                EditText intext = dialog.findViewById(R.id.edttxt);
                Button searchButton = dialog.findViewById(R.id.btnsearch);
                searchButton.setVisibility(View.VISIBLE);
                intext.setVisibility(View.VISIBLE);
                // The search button gets the dialog and its text field, so BeneficiarySearchClick
                // can dismiss the dialog and read the typed account number.
                searchButton.setOnClickListener(new BeneficiarySearchClick(ar, dialog, intext));
                dialog.show();
                break;
            }

            case 7: {
                // Verify the typed beneficiary account.
                ar.nameText = ar.mobileEdit.getText().toString().trim();
                ar.accountText = ar.accountEdit.getText().toString().trim();
                ar.mobileText = ar.ifscEdit.getText().toString().trim();
                ar.recipientMobileNo = ar.customerEdit.getText().toString().trim();
                // Both bank checks show the same message. A non-empty bank field is still rejected
                // while bankId is 0.
                if (ar.bankSearch.getText().toString().isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(ar, ar.getResources().getString(R.string.select_bank));
                    ar.bankSearch.requestFocus();
                    break;
                }
                if (ar.bankId == 0) {
                    DMRCMNBasePage.showErrorDialog(ar, ar.getResources().getString(R.string.select_bank));
                    ar.bankSearch.requestFocus();
                    break;
                }
                // Checks run in order and each one breaks after a single message. Only the bank,
                // account number and IFSC are required here, and the name and recipient mobile are
                // not checked.
                if (ar.nameText.length() <= 0) {
                    DMRCMNBasePage.showErrorDialog(ar, "Please Enter Account No");
                    ar.mobileEdit.requestFocus();
                    break;
                }
                if (ar.accountText.length() <= 0) {
                    DMRCMNBasePage.showErrorDialog(ar, "Please Enter IFSC Code");
                    ar.accountEdit.requestFocus();
                    break;
                }
                // Sender type "2" goes through checkAccount, the others verify directly.
                if (AmountState.serviceType.equals("2")) {
                    ar.checkAccount(false);
                } else {
                    // Passes name, account number and IFSC as the first three arguments, with
                    // empty strings and 0 where case 1 passes its OTP values and 2.
                    ar.verifyBeneficiary(ar.mobileText, ar.nameText, ar.accountText, "", "", "", 0);
                }
                break;
            }

            default:
                // Add the typed beneficiary.
                ar.nameText = ar.mobileEdit.getText().toString();
                ar.accountText = ar.accountEdit.getText().toString();
                ar.mobileText = ar.ifscEdit.getText().toString();
                ar.recipientMobileNo = ar.customerEdit.getText().toString();
                if (ar.bankSearch.getText().toString().isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(ar, ar.getResources().getString(R.string.select_bank));
                    ar.bankSearch.requestFocus();
                } else if (ar.bankId == 0) {
                    DMRCMNBasePage.showErrorDialog(ar, ar.getResources().getString(R.string.select_bank));
                    ar.bankSearch.requestFocus();
                } else if (ar.nameText.length() <= 0) {
                    DMRCMNBasePage.showErrorDialog(ar, "Please Enter Account No");
                    ar.mobileEdit.requestFocus();
                } else if (ar.mobileText.length() <= 0) {
                    DMRCMNBasePage.showErrorDialog(ar, "Please Enter Recepient Name");
                    ar.ifscEdit.requestFocus();
                } else if (ar.recipientMobileNo.length() != 10) {
                    DMRCMNBasePage.showErrorDialog(ar, "Please Enter Recepient Mobile No");
                    ar.customerEdit.requestFocus();
                } else if (ar.accountText.length() <= 0) {
                    DMRCMNBasePage.showErrorDialog(ar, "Please Enter IFSC Code");
                    ar.accountEdit.requestFocus();
                } else {
                    try {
                        // Without a network, nothing is sent and no message is shown. The progress
                        // dialog opens only when a request is about to be sent.
                        if (BasePage.isNetworkAvailable(ar)) {
                            BasePage.showProgressDialog(ar);
                            // Every typed value is HTML-escaped. bankId, serviceType, bankPp and
                            // the stored credentials are inserted as they are.
                            String AddRecipientXML = "<MRREQ>"
                                    + "<REQTYPE>DMRAB</REQTYPE>"
                                    + "<MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO>"
                                    + "<SMSPWD>" + AppConfig.smsPassword + "</SMSPWD>"
                                    + "<CM>" + ar.prefsHelper.preferences.getString(PaymentPrefs.senderMobNoKey, "") + "</CM>"
                                    + "<RNM>" + TextUtils.htmlEncode(ar.mobileText) + "</RNM>"
                                    + "<RMNO>" + TextUtils.htmlEncode(ar.recipientMobileNo) + "</RMNO>"
                                    + "<BKID>" + ar.bankId + "</BKID>"
                                    + "<ACNO>" + TextUtils.htmlEncode(ar.nameText) + "</ACNO>"
                                    + "<IFSC>" + TextUtils.htmlEncode(ar.accountText) + "</IFSC>"
                                    + "<SPTP>" + AmountState.serviceType + "</SPTP>"
                                    + "<BNKPP>" + DMRCMNBMTSend.bankPp + "</BNKPP>"
                                    + "</MRREQ>";
                            ar.basePage.getClass();
                            String m_strCmd = BasePage.buildSoapEnvelope(AddRecipientXML, "DMRCMN_AddBeneficiary");
                            ConfigBuilder config = AppConfig.createRequest(ServerConfig.baseUrl + "AppService.asmx");
                            config.localeTag = "application/soap+xml";
                            config.data = m_strCmd.getBytes();
                            config.value = "DMRCMN_AddBeneficiary";
                            config.flags = 3;
                            // The reply goes to a TaggedListener with tag 15, while both OTP
                            // requests use tag 14.
                            config.build().submit(new TaggedListener(15, this));
                        }
                    } catch (Exception e) {
                        // An exception is only printed to the log, and no error dialog is shown
                        // for it.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
