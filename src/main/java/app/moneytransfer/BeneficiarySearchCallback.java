/*
 * Parses the server's reply to a beneficiary search and shows the result on the host activity.
 * onResponse keeps only the text from the first "{" to the last "}" and reads the MRRESP object
 * from it. When STCODE is 0, it replaces the activity's recipientList with entries built from
 * STMSG and then opens the beneficiary dialog. Any other code shows STMSG as the error text.
 * Network failures arrive in onError, and both paths hide the progress dialog that the search
 * click opened.
 */
package app.moneytransfer;

import android.util.Log;

import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;
import com.solritra.dmrcmnmoneytransfer.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import callback.ErrorListener;
import errors.NetworkError;
import listeners.ResponseListener;
import model.BeneficiaryAccount;

/**
 * Handles the response of the beneficiary search sent to {@code DMRService.asmx}. The
 * {@code STMSG} entry holds either an array of beneficiaries or a single object.
 */
public final class BeneficiarySearchCallback implements ResponseListener, ErrorListener {

    /** Host activity; result dialogs are anchored to it. */
    public final DMRCMNAddRecipient recipient;

    public BeneficiarySearchCallback(DMRCMNAddRecipient recipient) {
        this.recipient = recipient;
    }

    @Override
    public void onError(NetworkError error) {
        DMRCMNAddRecipient r = recipient;
        // A non-zero code also logs the code and body, while code 0 logs only the detail; in both
        // cases the user sees the same server-not-responding message.
        if (error.code != 0) {
            Log.d(r.logTag, "onError errorCode : " + error.code);
            Log.d(r.logTag, "onError errorBody : " + error.body);
            Log.d(r.logTag, "onError errorDetail : " + error.detail);
        } else {
            Log.d(r.logTag, "onError errorDetail : " + error.detail);
        }
        BasePage.hideProgressDialog();
        DMRCMNBasePage.showErrorDialog(r, r.getResources().getString(R.string.server_not_responding));
    }

    @Override
    public void onResponse(String response) {
        DMRCMNAddRecipient r = recipient;
        Log.d(r.logTag, response);
        // An empty body hides the progress dialog and returns without parsing anything.
        if (response.isEmpty()) {
            BasePage.hideProgressDialog();
            return;
        }
        try {
            // The progress dialog is hidden before parsing starts, so it is already gone if
            // parsing throws and the catch shows its error.
            BasePage.hideProgressDialog();
            // Cuts away anything around the JSON: for "<r>{"MRRESP":{...}}</r>" only the braces
            // span is kept. With no "{" in the text, this becomes substring(-1, 0), which throws
            // and ends in the catch.
            response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
            Log.d(r.logTag, "" + new JSONObject(response));
            JSONObject mrresp = new JSONObject(response).getJSONObject("MRRESP");
            if (mrresp.getInt("STCODE") == 0) {
                // A fresh list on each successful reply means results from an earlier search are
                // not kept.
                r.recipientList = new ArrayList<>();
                // STMSG may be an array or a single object, and both forms copy the keys BN, BKN,
                // IFS, ACN, VER and LTD as strings. A missing key throws a JSONException, which
                // ends in the catch.
                Object stmsg = mrresp.get("STMSG");
                if (stmsg instanceof JSONArray) {
                    JSONArray ja_data = mrresp.getJSONArray("STMSG");
                    for (int j = 0; j < ja_data.length(); j++) {
                        JSONObject object = ja_data.getJSONObject(j);
                        BeneficiaryAccount item = new BeneficiaryAccount();
                        item.name = object.getString("BN");
                        item.bankName = object.getString("BKN");
                        item.ifsc = object.getString("IFS");
                        item.accountNumber = object.getString("ACN");
                        item.verified = object.getString("VER");
                        item.limit = object.getString("LTD");
                        r.recipientList.add(item);
                    }
                } else if (stmsg instanceof JSONObject) {
                    JSONObject object = mrresp.getJSONObject("STMSG");
                    BeneficiaryAccount item = new BeneficiaryAccount();
                    item.name = object.getString("BN");
                    item.bankName = object.getString("BKN");
                    item.ifsc = object.getString("IFS");
                    item.accountNumber = object.getString("ACN");
                    item.verified = object.getString("VER");
                    item.limit = object.getString("LTD");
                    r.recipientList.add(item);
                }
                // An empty list opens no dialog and shows no message, which also happens when
                // STMSG is neither an array nor an object.
                if (r.recipientList.size() > 0) {
                    DMRCMNAddRecipient.showBeneficiaryDialog(r, r.recipientList);
                }
            } else {
                // On a non-zero STCODE, STMSG is read as plain text and shown to the user as the
                // error message.
                String msg = mrresp.getString("STMSG");
                DMRCMNBasePage.showErrorDialog(r, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DMRCMNBasePage.showErrorDialog(r, r.getResources().getString(R.string.server_not_responding));
        }
    }
}
