/*
 * Both answer paths close the progress dialog before showing any message. A success answer may
 * store its OTP reference on the send screen, a nonzero STCODE shows STMSG as an error, and an
 * unreadable answer or a network error shows one fixed error string.
 */
package app.moneytransfer;

import android.util.Log;

import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import org.json.JSONObject;

/**
 * Answer of the OTP request for the signed-in customer (DMRCMN_GenerateOTP): the OTP reference is
 * kept for the transaction that the OTP confirms and the server's message is shown.
 */
public final class GenerateOtpListener implements n1.a_2 {
    public final DMRCMNBMTSend transfer;

    public GenerateOtpListener(DMRCMNBMTSend transfer) {
        this.transfer = transfer;
    }

    @Override
    public void r(String response) {
        BasePage.dismissProgress();
        try {
            // Parses only from the first '{' to the last '}', dropping any text around the JSON;
            // with no brace, substring throws and the catch runs.
            JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            if (reply.getInt("STCODE") == 0) {
                // A success without OTPREF keeps the screen's earlier reference rather than
                // clearing it.
                if (reply.has("OTPREF")) {
                    transfer.otpReference = reply.getString("OTPREF");
                }
                DMRCMNBasePage.showInfoDialog(transfer, reply.getString("STMSG"));
            } else {
                DMRCMNBasePage.showErrorDialog(transfer, reply.getString("STMSG"));
            }
        } catch (Exception e) {
            Log.e("DMR", "OTP reply not read", e);
            DMRCMNBasePage.showErrorDialog(transfer, transfer.getResources().getString(2131886227));
        }
    }

    @Override
    public void f(l1.a_2 error) {
        BasePage.dismissProgress();
        Log.e("DMR", "OTP request failed: " + error.u);
        DMRCMNBasePage.showErrorDialog(transfer, transfer.getResources().getString(2131886227));
    }
}
