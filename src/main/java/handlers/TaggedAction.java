/*
 * onClick checks the network, builds the MRREQ XML, wraps it in a SOAP envelope and sends it with
 * this object as the listener. The request layer then calls r with the reply text or f with the
 * error. Both callbacks close the progress dialog that onClick opened, and both reach the screen
 * through the adapter's context. r strips the envelope, checks the status code and turns the RECP
 * rows into Beneficiary objects before handing them on.
 */
package handlers;

import android.text.TextUtils;
import android.util.Log;

import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.model.Beneficiary;
import app.moneytransfer.PaymentPrefs;
import app.tasks.ConfigBuilder;
import app.ui.TransactionAdapter;
import app.util.AppConfig;
import config.ServerConfig;
import listeners.SubmitAction;
import state.AmountState;

/**
 * Kind 3: the confirmed deletion of a beneficiary from the money-transfer list. It asks the server
 * to delete the beneficiary (DMRCMN_DeleteBeneficiary) for the signed-in sender; the answer says
 * whether an OTP must confirm it (with its reference) and carries the remaining beneficiaries,
 * which go to the screen's onDeleteResult.
 */
public final class TaggedAction implements SubmitAction, n1.a_2 {
    public final int kind;
    public final TransactionAdapter adapter;
    public final String beneficiaryId;
    public final boolean confirmed;

    public TaggedAction(int kind, TransactionAdapter adapter, String beneficiaryId, boolean confirmed) {
        this.kind = kind;
        this.adapter = adapter;
        this.beneficiaryId = beneficiaryId;
        this.confirmed = confirmed;
    }

    /**
     * Precondition: the adapter must have been built with the send screen as its context;
     * otherwise this cast throws ClassCastException in onClick, r and f alike.
     */
    private DMRCMNBMTSend screen() {
        return (DMRCMNBMTSend) adapter.context;
    }

    @Override
    public void onClick() {
        DMRCMNBMTSend screen = screen();
        // Returns before the progress dialog is shown, so nothing has to be dismissed on this
        // path.
        if (!BasePage.isNetworkConnected(screen)) {
            DMRCMNBasePage.showErrorDialog(screen, screen.getResources().getString(2131886214));
            return;
        }
        // The beneficiary id is HTML-encoded, so a < or & in it stays inside the RNO element; with
        // no sender number saved, CM is sent empty.
        String request = "<MRREQ><REQTYPE>DMRDB</REQTYPE><MOBILENO>" + AppConfig.mobileNumber + "</MOBILENO><SMSPWD>" + AppConfig.smsPassword
                + "</SMSPWD><CM>" + screen.prefs.preferences.getString(PaymentPrefs.senderMobNoKey, "") + "</CM><RNO>"
                + TextUtils.htmlEncode(beneficiaryId) + "</RNO><SPTP>" + AmountState.serviceType + "</SPTP><BNKPP>"
                + DMRCMNBMTSend.bankPp + "</BNKPP></MRREQ>";
        BasePage.showProgress(screen);
        ConfigBuilder builder = AppConfig.newRequest(ServerConfig.baseUrl + "AppService.asmx");
        builder.localeTag = "application/soap+xml";
        builder.data = BasePage.buildSoapEnvelope(request, "DMRCMN_DeleteBeneficiary").getBytes();
        builder.value = "DMRCMN_DeleteBeneficiary";
        builder.flags = 3;
        builder.build().execute(this);
    }

    @Override
    public void r(String response) {
        DMRCMNBMTSend screen = screen();
        BasePage.dismissProgress();
        try {
            // Keeps the text from the first { to the last }, dropping the SOAP wrapper:
            // <r>{"MRRESP":{}}</r> yields {"MRRESP":{}}. With no brace, indexOf gives -1 and
            // substring throws, which lands in the catch below.
            JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            if (reply.getInt("STCODE") != 0) {
                DMRCMNBasePage.showErrorDialog(screen, reply.getString("STMSG"));
                return;
            }
            ArrayList beneficiaries = new ArrayList();
            // RECP can be an array, a single object or absent; when it is absent, the empty list
            // still reaches onDeleteResult.
            Object list = reply.opt("RECP");
            if (list instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) list).length(); i++) {
                    beneficiaries.add(beneficiary(((JSONArray) list).getJSONObject(i)));
                }
            } else if (list instanceof JSONObject) {
                beneficiaries.add(beneficiary((JSONObject) list));
            }
            // A reply without OTP or OTPREF passes 0 and an empty reference.
            screen.onDeleteResult(beneficiaryId, reply.optInt("OTP", 0), reply.optString("OTPREF", ""), beneficiaries);
        } catch (Exception e) {
            Log.e("DMR", "delete reply not read", e);
            DMRCMNBasePage.showErrorDialog(screen, screen.getResources().getString(2131886227));
        }
    }

    /** A beneficiary row, read with the keys of the customer sign-in answer. */
    private static Beneficiary beneficiary(JSONObject item) throws org.json.JSONException {
        // Each getString throws if its key is missing, so one incomplete row fails the whole reply
        // through the catch in r.
        Beneficiary beneficiary = new Beneficiary();
        beneficiary.number = item.getString("RNO");
        beneficiary.id = item.getString("RID");
        beneficiary.name = item.getString("RNM");
        beneficiary.mobile = item.getString("RMNO");
        beneficiary.bankName = item.getString("RBNM");
        beneficiary.ifsc = item.getString("RIFSC");
        beneficiary.accountNo = item.getString("RACNO");
        return beneficiary;
    }

    @Override
    public void f(l1.a_2 error) {
        DMRCMNBMTSend screen = screen();
        BasePage.dismissProgress();
        Log.e("DMR", "delete failed: " + error.u);
        DMRCMNBasePage.showErrorDialog(screen, screen.getResources().getString(2131886227));
    }
}
