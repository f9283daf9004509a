package app.callbacks;

import android.util.Log;

import com.belvador.R;
import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import org.json.JSONObject;

import errors.NetworkError;
import listeners.ResponseListener;

/**
 * Answer of the transaction charge request (DMRCMN_GetTransactionCharge) of the money-transfer
 * screen: the server's message, which states the charge, is shown in the confirmation dialog, whose
 * OTP entry sends the transfer of the amount in the chosen mode.
 */
public final class loadLabelsForCodes implements ResponseListener {
    /** Transfer mode sent with the charge request: 1 for the fixed type, 2 otherwise. */
    public final int mode;
    public final DMRCMNBMTSend activity;
    public final String amount;

    public loadLabelsForCodes(int mode, DMRCMNBMTSend activity, String amount) {
        this.mode = mode;
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onResponse(String response) {
        // The progress dialog closes first on every path, so it never stays up after an answer.
        BasePage.dismissProgress();
        Log.d(activity.tag, response);
        try {
            // The JSON is cut from the first "{" to the last "}". With no brace, substring throws
            // and "request failed" is shown.
            JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            // Code 0 opens the OTP dialog with the charge message; any other code shows STMSG as
            // an error.
            if (reply.getInt("STCODE") == 0) {
                DMRCMNBMTSend.showOtpDialog(activity, reply.getString("STMSG"), amount, mode);
            } else {
                DMRCMNBasePage.showErrorDialog(activity, reply.getString("STMSG"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            DMRCMNBasePage.showErrorDialog(activity, activity.getResources().getString(R.string.request_failed));
        }
    }

    @Override
    public void onError(NetworkError error) {
        // The progress dialog also closes on a network error before the failure is shown.
        BasePage.dismissProgress();
        Log.d(activity.tag, "onError errorDetail : " + error.detail);
        DMRCMNBasePage.showErrorDialog(activity, activity.getResources().getString(R.string.request_failed));
    }
}
