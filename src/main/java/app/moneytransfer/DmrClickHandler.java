/*
 * Handles every button on the money-transfer send screen with one listener class, where the mode
 * fixed at construction picks the action. Some branches only reset inputs and close dialogs. Two
 * launch external biometric capture apps. The rest build an MRREQ XML request, wrap it in a SOAP
 * envelope and post it to AppService.asmx, handing the reply to a mode-numbered listener. Shared
 * state lives in the activity (pidData, otpState, stage, selectedBeneficiary, lastMessage) and in
 * static config (AppConfig, AmountState, DMRCMNBMTSend.bankPp), so a branch's request depends on
 * what earlier clicks and replies left there.
 */
package app.moneytransfer;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import app.callbacks.loadLabelsForCodes;
import app.callbacks4.ActionCallback;
import app.recharge2.ResponseHandler;

import app.util.AppConfig;

import app.model.ProductItem;

import config.ServerConfig;

import state.AmountState;

import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import httpclient.HttpClient;
import httpclient.HttpClientBuilder;

import app.tasks.ConfigBuilder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * One instance is created per button, and each one holds a reference to the same send activity.
 */
public final class DmrClickHandler implements View.OnClickListener {

    /**
     * Selects the branch onClick runs. Values 0 to 12 have their own cases, and any other value
     * falls into the default customer-enrollment branch.
     */
    public final int mode;
    /**
     * The activity whose views, dialogs and fields every branch reads or writes; onClick copies it
     * into a local and never reassigns it.
     */
    public final DMRCMNBMTSend activity;

    public DmrClickHandler(DMRCMNBMTSend activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Escapes only &, < and > because every caller puts the text inside element content, never
     * inside an attribute. & must be replaced first, or the & produced by the later replacements
     * would be escaped again. Example: "a<b&c" becomes "a&lt;b&amp;c".
     */
    private static String xmlText(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // Each instance serves one button of the activity, picked by mode.
    @Override
    public final void onClick(View v) {
        DMRCMNBMTSend a = activity;
        // Every case ends in a return, so exactly one branch runs per click and none falls
        // through.
        switch (mode) {
            case 0:
                a.nameEdit.setText("");
                a.firstNameEdit.setText("");
                a.accountNumberEdit.setText("");
                a.ifscEdit.setText("");
                a.confirmAccountEdit.setText("");
                a.bankNameEdit.setText("");
                a.remarksEdit.setText("");
                a.mobileEdit.setText("");
                a.bankSpinner.setSelection(0);
                // Resetting otpState to 0 makes later OTP submits (case 11) and resends (case 12)
                // take their non-customer branch until something sets it back to 1.
                a.otpDialog.dismissDialog();
                a.otpState = 0;
                return;

            case 1: {
                // A last result code of 3 only shows a toast and stops, leaving icons and pidData
                // untouched.
                if (DMRCMNBMTSend.lastResultCode == 3) {
                    Toast.makeText(a, "Face KYC not supported in NSDL", Toast.LENGTH_SHORT).show();
                    return;
                }
                a.impsIcon.setVisibility(View.GONE);
                a.neftIcon.setVisibility(View.GONE);
                // Clearing pidData before capture means a cancelled or failed capture leaves it
                // empty, so case 3 refuses to submit stale biometric data.
                a.pidData = "";

                Intent intent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                intent.setPackage("in.gov.uidai.facerd");
                // The hash is computed but not put into the request; the transaction id goes in as txnId.
                Random rnd = new Random(System.nanoTime());
                // nextInt(90000000) yields 0 to 89999999, and adding 10000000 keeps the id at
                // exactly eight digits. For example, a draw of 5 gives "10000005" and the top draw
                // gives "99999999".
                String txn = Integer.toString(rnd.nextInt(90000000) + 10000000);

                String base64Hash = "";
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA256");
                    byte[] hash = digest.digest("1000PYNNN".getBytes());
                    // Flag 2 is Base64.NO_WRAP, so the encoded hash has no line breaks. A missing
                    // digest algorithm is rethrown unchecked and escapes onClick instead of
                    // sending a request without it.
                    base64Hash = Base64.encodeToString(hash, 2);
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }

                // Only the wadh attribute and the txnId parameter carry values; every other Opts
                // attribute is sent as an empty string, and wadhKey is inserted as-is.
                String pidOptions = "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\"\nformat=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\"\nwadh=\"" + a.wadhKey + "\" posh=\"\" /><CustOpts><Param\nname=\"txnId\" value=\"" + txn + "\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\"\nvalue=\"en\"/></CustOpts></PidOptions>";
                intent.putExtra("request", pidOptions);
                // The chooser result comes back to the activity under requestCodeLocation, which
                // is how it tells a face capture apart from the device-info request in case 2.
                a.startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), a.requestCodeLocation);
                return;
            }

            case 2:
                a.impsIcon.setVisibility(View.GONE);
                a.neftIcon.setVisibility(View.GONE);
                a.pidData = "";
                // Spinner position 0 is treated as "nothing chosen", so a device type must be
                // picked before the device-info query starts.
                if (a.transferTypeSpinner.getSelectedItemPosition() == 0) {
                    DMRCMNBasePage.showErrorDialog(a, "Please Select Device Type");
                    a.transferTypeSpinner.requestFocus();
                    return;
                }
                try {
                    Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                    // The target package comes from the activity's rdServicePackage field, so the
                    // query goes only to that capture service.
                    intent.setPackage(a.rdServicePackage);
                    a.startActivityForResult(Intent.createChooser(intent, "Select app for fingerprint capture"), a.discoveryRequestCode);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }

            case 3: {
                // The Aadhaar number comes from pinEdit and the customer number from titleText;
                // both are escaped before going into the XML.
                String ekycAadhaarNo = a.pinEdit.getText().toString();
                String beneMobile = a.titleText.getText().toString();
                if (a.pinEdit.getText().toString().isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(a, "Please Enter Valid Aadhaar No.");
                    a.pinEdit.requestFocus();
                    return;
                }
                // pidData must hold a capture result; cases 1, 2 and 5 clear it, so a new capture
                // is needed after any of them.
                if (a.pidData.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(a, "Invalid Captured Data, Please Try Again");
                    return;
                }

                String bankNameForKyc = a.senderTypeSpinner.getSelectedItem().toString();
                // The KYC type is looked up by the spinner's label text; if the label is not a key
                // in the map, string concatenation writes the text "null" into KYCTYP.
                String kycTypeMode = (String) a.senderTypeMap.get(bankNameForKyc);

                // Only the two user-typed values go through xmlText; pidData, the config values
                // and bankPp are inserted verbatim. This is the only request that trims the SMS
                // password.
                String kycRequest = "<MRREQ><REQTYPE>DMRKYC</REQTYPE><MOBILENO>"
                    + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>"
                    + AppConfig.smsPassword.trim() + "</SMSPWD><CUSTOMERNO>"
                    + xmlText(beneMobile) + "</CUSTOMERNO><ADRNO>"
                    + xmlText(ekycAadhaarNo) + "</ADRNO><PID>"
                    + a.pidData + "</PID><KYCTYP>"
                    + kycTypeMode + "</KYCTYP><LT>"
                    + AppConfig.latitude + "</LT><LG>"
                    + AppConfig.longitude + "</LG><GAC>"
                    + AppConfig.accuracy + "</GAC><SPTP>"
                    + AmountState.serviceType + "</SPTP><BNKPP>"
                    + DMRCMNBMTSend.bankPp + "</BNKPP></MRREQ>";
                // The SOAP method name given here must match the request's value field set below.
                String kycEnvelope = BasePage.buildSoapEnvelope(kycRequest, "DMRCMN_CustomerEKYC");

                BasePage.showProgress(a);

                // The e-KYC call gets its own client with three-minute timeouts.
                HttpClient baseClient = new HttpClient();
                HttpClientBuilder clientBuilder = new HttpClientBuilder(baseClient);
                TimeUnit unit = TimeUnit.MINUTES;
                clientBuilder.connectTimeout(3L, unit);
                clientBuilder.readTimeout(3L, unit);
                clientBuilder.writeTimeout(3L, unit);
                // The timeouts apply only to this request, through the client built here; every
                // other branch leaves locale unset.
                HttpClient ekycClient = new HttpClient(clientBuilder);
                ConfigBuilder request = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
                request.localeTag = "application/soap+xml";
                // getBytes with no argument encodes with the platform default charset.
                request.data = kycEnvelope.getBytes();
                request.value = "DMRCMN_CustomerEKYC";
                request.locale = ekycClient;
                request.flags = 3;
                // The customer number is handed to the listener with mode 1, so the reply handling
                // knows which customer was verified.
                request.build().execute(new DmrResponseListener(1, a, beneMobile));
                return;
            }

            case 4: {
                String genOtpBankPp = DMRCMNBMTSend.bankPp;
                // The customer number is the sender mobile saved in preferences, or an empty
                // string when none is stored, and it is inserted without escaping.
                String genOtpRequest = "<MRREQ><REQTYPE>DMRGO</REQTYPE><MOBILENO>"
                    + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>"
                    + AppConfig.smsPassword + "</SMSPWD><CUSTOMERNO>"
                    + a.prefs.preferences.getString(PaymentPrefs.senderMobNoKey, "") + "</CUSTOMERNO><LT>"
                    + AppConfig.latitude + "</LT><LG>"
                    + AppConfig.longitude + "</LG><GAC>"
                    + AppConfig.accuracy + "</GAC><SPTP>"
                    + AmountState.serviceType + "</SPTP><BNKPP>"
                    + DMRCMNBMTSend.bankPp + "</BNKPP></MRREQ>";
                String genOtpSoap = BasePage.buildSoapEnvelope(genOtpRequest, "DMRCMN_GenerateOTP");

                BasePage.showProgress(a);

                ConfigBuilder request = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
                request.localeTag = "application/soap+xml";
                request.data = genOtpSoap.getBytes();
                request.value = "DMRCMN_GenerateOTP";
                request.flags = 3;
                // The OTP-generation reply goes to its own listener, which receives only the
                // activity.
                request.build().execute(new GenerateOtpListener(a));
                return;
            }

            case 5:
                // Dismissing the confirm dialog also discards the captured biometric data, so a
                // later KYC submit needs a fresh capture.
                a.pidData = "";
                a.confirmDialog.dismiss();
                return;

            case 6: {
                String cmObj123 = a.mobileInput.getText().toString();
                if (cmObj123.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(a, "Kindly Provide Sender Mobile No.");
                    return;
                }
                // The loading indicator starts before the stage check. Only the empty-OTP path
                // below hides it again; stage 0 hands over to requestCustomerLogin.
                a.submitButton.showLoading();
                // stage 0 starts a customer login and 2 submits the OTP. For any other value
                // the click only shows the loading indicator.
                int lastOtp = a.stage;
                if (lastOtp == 0) {
                    a.requestCustomerLogin(cmObj123);
                    return;
                }
                if (lastOtp == 2) {
                    if (a.nameInput.getText().toString().isEmpty()) {
                        DMRCMNBasePage.showErrorDialog(a, "Kindly Provide OTP");
                        a.submitButton.hideLoading();
                        return;
                    }
                    // CM comes from mobileInput and the OTP from nameInput, both escaped.
                    String login2xml = "<MRREQ><REQTYPE>DMRSCO</REQTYPE><MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword + "</SMSPWD><CM>" + xmlText(a.mobileInput.getText().toString()) + "</CM><OTP>" + xmlText(a.nameInput.getText().toString()) + "</OTP><SPTP>" + AmountState.serviceType + "</SPTP><LT>" + AppConfig.latitude + "</LT><LG>" + AppConfig.longitude + "</LG><GAC>" + AppConfig.accuracy + "</GAC><BNKPP>" + DMRCMNBMTSend.bankPp + "</BNKPP></MRREQ>";
                    String envelope3 = BasePage.buildSoapEnvelope(login2xml, "DMRCMN_SubmitCOTP");
                    ConfigBuilder request = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
                    request.localeTag = "application/soap+xml";
                    request.data = envelope3.getBytes();
                    request.value = "DMRCMN_SubmitCOTP";
                    request.flags = 3;
                    // This listener instance is passed to the handler with mode 17, so the handler
                    // can reach the activity through it.
                    request.build().execute(new ResponseHandler(17, this));
                }
                return;
            }

            case 7: {
                // The resend goes through DMRCMNBMTSend.sendRequest rather than building a request
                // here, and this branch shows no progress itself.
                String resendOtpXml = "<MRREQ><REQTYPE>DMRCO</REQTYPE><MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword + "</SMSPWD><CM>" + xmlText(a.mobileInput.getText().toString()) + "</CM><SPTP>" + AmountState.serviceType + "</SPTP><LT>" + AppConfig.latitude + "</LT><LG>" + AppConfig.longitude + "</LG><GAC>" + AppConfig.accuracy + "</GAC><BNKPP>" + DMRCMNBMTSend.bankPp + "</BNKPP></MRREQ>";
                String resendSoap = BasePage.buildSoapEnvelope(resendOtpXml, "DMRCMN_ResendCOTP");
                DMRCMNBMTSend.sendRequest(a, resendSoap, "DMRCMN_ResendCOTP");
                return;
            }

            case 8: {
                // Both keys default to 0 when absent, so the charge lookup is blocked only when
                // neither the NEFT nor the IMPS status is set. Either one being non-zero lets it
                // through.
                if (a.prefs.preferences.getInt(PaymentPrefs.neftStatusKey, 0) == 0
                        && a.prefs.preferences.getInt(PaymentPrefs.impsStatusKey, 0) == 0) {
                    DMRCMNBasePage.showErrorDialog(a, "Temporary Services Not Available");
                    return;
                }
                String feeAmt = a.feeEdit.getText().toString();
                String feeSmsPin = a.limitEdit.getText().toString();
                if (feeAmt.length() <= 0) {
                    DMRCMNBasePage.showErrorDialog(a, "Kindly Enter Amount");
                } else if (!feeSmsPin.equals(AppConfig.smsPassword)) {
                    DMRCMNBasePage.showErrorDialog(a, "Kindly Check SMS Pin");
                } else {
                    // Mode 1 means the fixed-type radio is checked and 2 means it is not; the same
                    // number goes into MODE and to the reply listener along with the amount.
                    int chargeMode = a.fixedTypeRadio.isChecked() ? 1 : 2;
                    try {
                        BasePage.showProgress(a);
                        // RNO reads selectedBeneficiary.number. After case 9 nulls it, this throws
                        // a NullPointerException, which the catch below handles by dismissing the
                        // progress shown just above.
                        String transferLocationXML = "<MRREQ><REQTYPE>DMRGTC</REQTYPE><MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword + "</SMSPWD><CM>" + a.prefs.preferences.getString(PaymentPrefs.senderMobNoKey, "") + "</CM><RNO>" + a.selectedBeneficiary.number + "</RNO><AMT>" + xmlText(feeAmt) + "</AMT><MODE>" + chargeMode + "</MODE><SPTP>" + AmountState.serviceType + "</SPTP><LT>" + AppConfig.latitude + "</LT><LG>" + AppConfig.longitude + "</LG><GAC>" + AppConfig.accuracy + "</GAC><BNKPP>" + DMRCMNBMTSend.bankPp + "</BNKPP></MRREQ>";
                        String transferLocationSoap = BasePage.buildSoapEnvelope(transferLocationXML, "DMRCMN_GetTransactionCharge");
                        ConfigBuilder request = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
                        request.localeTag = "application/soap+xml";
                        request.data = transferLocationSoap.getBytes();
                        request.value = "DMRCMN_GetTransactionCharge";
                        request.flags = 3;
                        request.build().execute(new loadLabelsForCodes(chargeMode, a, feeAmt));
                    } catch (Exception e5) {
                        BasePage.dismissProgress();
                        e5.printStackTrace();
                    }
                }
                return;
            }

            case 9:
                // Clearing the beneficiary and the amount fields and re-checking the fixed radio
                // makes the next charge lookup start again from mode 1.
                a.selectedBeneficiary = null;
                a.feeEdit.setText("");
                a.limitEdit.setText("");
                a.amountText.setText("");
                a.feeText.setText("");
                a.fixedTypeRadio.setChecked(true);
                a.amountDialog.dismissDialog();
                return;

            case 10:
                a.otpInputEdit.setText("");
                // Re-enabling the hint view and clearing the OTP field lets a reopened dialog
                // start from a blank entry.
                a.otpHintText.setEnabled(true);
                a.deleteDialog.dismissDialog();
                return;

            case 11: {
                String otpInput = a.otpInputEdit.getText().toString();
                // Both tests reject only the empty string; whitespace-only input is sent.
                if (otpInput.isEmpty() || otpInput.equals("")) {
                    DMRCMNBasePage.showErrorDialog(a, "Kindly Enter OTP");
                    return;
                }
                BasePage.showProgress(a);
                String requestXml;
                String soapMethod;
                // With otpState 1 the OTP is submitted against the typed customer mobile.
                // Otherwise it is a beneficiary OTP that uses the stored sender mobile and
                // lastMessage as RNO, and that request carries no location elements.
                if (a.otpState == 1) {
                    soapMethod = "DMRCMN_SubmitCOTP";
                    requestXml = "<MRREQ><REQTYPE>DMRSCO</REQTYPE><MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword + "</SMSPWD><CM>" + xmlText(a.mobileInput.getText().toString()) + "</CM><OTP>" + xmlText(otpInput) + "</OTP><LT>" + AppConfig.latitude + "</LT><LG>" + AppConfig.longitude + "</LG><GAC>" + AppConfig.accuracy + "</GAC><SPTP>" + AmountState.serviceType + "</SPTP><BNKPP>" + DMRCMNBMTSend.bankPp + "</BNKPP></MRREQ>";
                } else {
                    soapMethod = "DMRCMN_SubmitDBOTP";
                    requestXml = "<MRREQ><REQTYPE>DMRSDBO</REQTYPE><MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword + "</SMSPWD><CM>" + a.prefs.preferences.getString(PaymentPrefs.senderMobNoKey, "") + "</CM><RNO>" + a.lastMessage + "</RNO><OTP>" + xmlText(otpInput) + "</OTP><SPTP>" + AmountState.serviceType + "</SPTP><BNKPP>" + DMRCMNBMTSend.bankPp + "</BNKPP></MRREQ>";
                }
                String otpRetryEnvelope = BasePage.buildSoapEnvelope(requestXml, soapMethod);
                ConfigBuilder request = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
                request.localeTag = "application/soap+xml";
                request.data = otpRetryEnvelope.getBytes();
                request.value = soapMethod;
                request.flags = 3;
                // Both OTP kinds share the handler with mode 18; what differs is the SOAP method
                // name stored in value.
                request.build().execute(new ResponseHandler(18, this));
                return;
            }

            case 12: {
                BasePage.showProgress(a);
                String otpRetryXml;
                String otpRetryMethod;
                // Mirrors the split in case 11: customer resend when otpState is 1, beneficiary
                // resend keyed by lastMessage otherwise.
                if (a.otpState == 1) {
                    otpRetryMethod = "DMRCMN_ResendCOTP";
                    otpRetryXml = "<MRREQ><REQTYPE>DMRCO</REQTYPE><MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword + "</SMSPWD><CM>" + xmlText(a.mobileInput.getText().toString()) + "</CM><SPTP>" + AmountState.serviceType + "</SPTP><LT>" + AppConfig.latitude + "</LT><LG>" + AppConfig.longitude + "</LG><GAC>" + AppConfig.accuracy + "</GAC><BNKPP>" + DMRCMNBMTSend.bankPp + "</BNKPP></MRREQ>";
                } else {
                    otpRetryMethod = "DMRCMN_ResendDBOTP";
                    otpRetryXml = "<MRREQ><REQTYPE>DMRDBO</REQTYPE><MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword + "</SMSPWD><CM>" + a.prefs.preferences.getString(PaymentPrefs.senderMobNoKey, "") + "</CM><RNO>" + a.lastMessage + "</RNO><SPTP>" + AmountState.serviceType + "</SPTP><BNKPP>" + DMRCMNBMTSend.bankPp + "</BNKPP></MRREQ>";
                }
                String retryEnvelope = BasePage.buildSoapEnvelope(otpRetryXml, otpRetryMethod);
                // Progress is shown above, before the helper sends the request.
                DMRCMNBMTSend.sendRequest(a, retryEnvelope, otpRetryMethod);
                return;
            }

            default: {
                // The field-to-tag mapping below is what the server receives: nameEdit goes to
                // CUSTOMERNO, firstNameEdit to FNAME, accountNumberEdit to LNAME, ifscEdit,
                // confirmAccountEdit and bankNameEdit to AD1 to AD3, remarksEdit to PC, and
                // mobileEdit to CITY.
                String regName = a.nameEdit.getText().toString();
                String regFirstName = a.firstNameEdit.getText().toString();
                String regAccount = a.accountNumberEdit.getText().toString();
                String regIfsc = a.ifscEdit.getText().toString();
                String regConfirmAccount = a.confirmAccountEdit.getText().toString();
                String regBankName = a.bankNameEdit.getText().toString();
                String regRemarks = a.remarksEdit.getText().toString();
                String regMobile = a.mobileEdit.getText().toString();
                // Checks run in field order, and the first failing field gets the error dialog and
                // the focus, so only one problem is reported per click.
                if (regName.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(a, "Kindly Provide Sender Mobile No.");
                    a.nameEdit.requestFocus();
                    return;
                }
                // Only the length is checked, not the characters. For example, "98765 4321"
                // passes, while a nine-character entry fails.
                if (regName.length() != 10) {
                    DMRCMNBasePage.showErrorDialog(a, "Kindly Provide 10 Digit Sender Mobile No.");
                    a.nameEdit.requestFocus();
                    return;
                }
                if (regFirstName.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(a, "Kindly Provide Sender Name");
                    a.firstNameEdit.requestFocus();
                    return;
                }
                if (regAccount.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(a, "Kindly Provide Sender Name");
                    a.accountNumberEdit.requestFocus();
                    return;
                }
                if (regIfsc.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(a, "Kindly Provide Sender Address");
                    a.ifscEdit.requestFocus();
                    return;
                }
                if (regConfirmAccount.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(a, "Kindly Provide Sender Address");
                    a.confirmAccountEdit.requestFocus();
                    return;
                }
                if (regBankName.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(a, "Kindly Provide Sender Address");
                    a.bankNameEdit.requestFocus();
                    return;
                }
                if (regRemarks.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(a, "Kindly Provide Sender Pincode");
                    a.remarksEdit.requestFocus();
                    return;
                }
                if (regMobile.isEmpty()) {
                    DMRCMNBasePage.showErrorDialog(a, "Kindly Provide Sender City");
                    a.mobileEdit.requestFocus();
                    return;
                }
                // The spinner returns -1 when nothing is selected. Any other position is used
                // directly as an index into bankList, so the spinner's items must line up with
                // that list.
                if (a.bankSpinner.getSelectedItemPosition() < 0) {
                    DMRCMNBasePage.showErrorDialog(a, "Kindly Select Sender State");
                    a.bankSpinner.requestFocus();
                    return;
                }
                // STATE carries the id of the list entry at the selected position, converted to
                // text by concatenation.
                String stateCode = "" + ((ProductItem) a.bankList.get(a.bankSpinner.getSelectedItemPosition())).id;
                String enrollXml = "<MRREQ><REQTYPE>DMRCE</REQTYPE><MOBILENO>"
                    + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>"
                    + AppConfig.smsPassword + "</SMSPWD><CUSTOMERNO>"
                    + xmlText(regName) + "</CUSTOMERNO><FNAME>"
                    + xmlText(regFirstName) + "</FNAME><LNAME>"
                    + xmlText(regAccount) + "</LNAME><AD1>"
                    + xmlText(regIfsc) + "</AD1><AD2>"
                    + xmlText(regConfirmAccount) + "</AD2><AD3>"
                    + xmlText(regBankName) + "</AD3><PC>"
                    + xmlText(regRemarks) + "</PC><CITY>"
                    + xmlText(regMobile) + "</CITY><STATE>"
                    + stateCode + "</STATE><SPTP>"
                    + AmountState.serviceType + "</SPTP><LT>"
                    + AppConfig.latitude + "</LT><LG>"
                    + AppConfig.longitude + "</LG><GAC>"
                    + AppConfig.accuracy + "</GAC><BNKPP>"
                    + DMRCMNBMTSend.bankPp + "</BNKPP><CANO>"
                    + xmlText(a.ifscInputEdit.getText().toString().trim()) + "</CANO></MRREQ>";
                String enrollEnvelope = BasePage.buildSoapEnvelope(enrollXml, "DMRCMN_CustomerEnroll");
                BasePage.showProgress(a);
                ConfigBuilder request = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
                request.localeTag = "application/soap+xml";
                request.data = enrollEnvelope.getBytes();
                request.value = "DMRCMN_CustomerEnroll";
                request.flags = 3;
                // The enrollment reply goes to the handler with mode 20, along with this listener,
                // the customer number and false.
                request.build().execute(new ActionCallback(20, this, regName, false));
                return;
            }
        }
    }
}
