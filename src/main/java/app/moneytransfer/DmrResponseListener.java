package app.moneytransfer;

import android.util.Log;

import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import org.json.JSONObject;

/**
 * Answers of the money-transfer requests that DmrClickHandler sends; kind 1 is the customer
 * e-KYC (DMRCMN_CustomerEKYC): on success the message is shown and the customer, whose number was
 * sent, is signed in again so the screen shows the updated customer.
 */
public final class DmrResponseListener implements n1.a_2 {
    public final int kind;
    public final DMRCMNBMTSend transfer;
    public final String customerNumber;

    public DmrResponseListener(int kind, DMRCMNBMTSend transfer, String customerNumber) {
        this.kind = kind;
        this.transfer = transfer;
        this.customerNumber = customerNumber;
    }

    @Override
    public void r(String response) {
        // Progress closes first on every path: success, error code, unreadable reply or request
        // failure.
        BasePage.dismissProgress();
        try {
            // Keeps only the text from the first '{' to the last '}'; with no braces, substring
            // throws and the catch shows the generic error.
            JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            // STCODE 0 is success: close the transfer dialog, show the message, then sign the same
            // customer in again.
            if (reply.getInt("STCODE") == 0) {
                transfer.transferDialog.dismiss();
                DMRCMNBasePage.showInfoDialog(transfer, reply.getString("STMSG"));
                transfer.requestCustomerLogin(customerNumber);
            } else {
                DMRCMNBasePage.showErrorDialog(transfer, reply.getString("STMSG"));
            }
        } catch (Exception e) {
            Log.e("DMR", "e-KYC reply not read", e);
            DMRCMNBasePage.showErrorDialog(transfer, transfer.getResources().getString(2131886227));
        }
    }

    @Override
    public void f(l1.a_2 error) {
        BasePage.dismissProgress();
        Log.e("DMR", "e-KYC failed: " + error.u);
        DMRCMNBasePage.showErrorDialog(transfer, transfer.getResources().getString(2131886227));
    }
}
