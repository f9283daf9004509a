/*
 * Sends a beneficiary search for the account number typed into the search dialog. onClick closes
 * the dialog, and only when a network is available does it build an MRREQ of type DSB. It wraps
 * that request in a SOAP envelope for DMR_SearchBeneficiary and posts it to DMRService.asmx.
 * BeneficiarySearchCallback handles the reply, and either that callback or this class's catch
 * hides the progress dialog opened here.
 */
package app.moneytransfer;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;

import app.tasks.ConfigBuilder;
import config.ServerConfig;
import app.util.AppConfig;

/**
 * Search button of the beneficiary search dialog in {@link DMRCMNAddRecipient}. Looks up the
 * beneficiaries registered under the entered account number.
 */
public final class BeneficiarySearchClick implements View.OnClickListener {

    /** Host activity. */
    public final DMRCMNAddRecipient recipient;
    /** Search dialog, dismissed as soon as Search is pressed. */
    public final Dialog dialog;
    /** Account-number field to search for. */
    public final EditText inputField;

    public BeneficiarySearchClick(DMRCMNAddRecipient recipient, Dialog dialog, EditText inputField) {
        this.recipient = recipient;
        this.dialog = dialog;
        this.inputField = inputField;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before anything else, so it closes even when no request is sent.
        // Without a network, the click ends here with no message.
        dialog.dismiss();
        String accountNumber = inputField.getText().toString().trim();
        DMRCMNAddRecipient r = recipient;
        try {
            if (BasePage.isNetworkAvailable(r)) {
                BasePage.showProgressDialog(r);
                String pin = AppConfig.mobileNumber.trim();
                String txnPassword = AppConfig.smsPassword.trim();
                PaymentPrefs prefs = r.prefsHelper;
                // Only the typed account number is HTML-escaped, so a typed "<" or "&" becomes an
                // entity rather than XML markup. The credentials and the stored sender number are
                // inserted as they are, and the sender number defaults to "" when it is not
                // stored.
                String body = "<MRREQ><REQTYPE>DSB</REQTYPE><MOBILENO>" + pin
                        + "</MOBILENO><SMSPWD>" + txnPassword
                        + "</SMSPWD><CM>" + prefs.preferences.getString(PaymentPrefs.senderMobNoKey, "").trim()
                        + "</CM><AN>" + TextUtils.htmlEncode(accountNumber)
                        + "</AN><CTN>DMRCMN_Beneficiary</CTN></MRREQ>";
                r.basePage.getClass();
                body = BasePage.buildSoapEnvelope(body, "DMR_SearchBeneficiary");
                ConfigBuilder config = AppConfig.createRequest(ServerConfig.baseUrl + "DMRService.asmx");
                config.localeTag = "application/soap+xml";
                config.data = body.getBytes();
                config.value = "DMR_SearchBeneficiary";
                config.flags = 3;
                config.build().submit(new BeneficiarySearchCallback(r));
            }
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.hideProgressDialog();
            com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage.showErrorDialog(r, r.getResources().getString(2131886317));
        }
    }
}
