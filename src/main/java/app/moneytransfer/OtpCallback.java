/*
 * Handles replies for two requests on the DMRCMNBMTSend screen, chosen by type: 0 handles an OTP
 * reply and any other value handles a transfer reply. Network errors from either go through the
 * same handler. The OTP path enables the submit button on success and fills nameInput with any OTP
 * the reply carries. On success, the transfer path closes the transfer dialog, clears the stored
 * otpReference, copies balance, discount and OS into AppConfig, shows the new limit and empties
 * the form fields.
 */
package app.moneytransfer;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.W_2;

import com.norvalia.BasePage;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

import org.json.JSONObject;

import app.util.AppConfig;
import errors.NetworkError;
import listeners.ResponseListener;

public final class OtpCallback implements ResponseListener {
    public final int type;
    public final DMRCMNBMTSend transfer;

    public OtpCallback(DMRCMNBMTSend dmrcmnbmtSend, int i) {
        this.type = i;
        this.transfer = dmrcmnbmtSend;
    }

    /**
     * Logs the error as the other callbacks do, hides the progress dialog and shows the generic
     * error string; unlike BeneficiaryCallback, it does not change stage.
     */
    private void handleError(NetworkError error) {
        if (error.code != 0) {
            W_2.t(new StringBuilder("onError errorCode : "), error.code, transfer.tag);
            W_2.s(error.body, transfer.tag, new StringBuilder("onError errorBody : "));
            W_2.s(error.detail, transfer.tag, new StringBuilder("onError errorDetail : "));
        } else {
            W_2.s(error.detail, transfer.tag, new StringBuilder("onError errorDetail : "));
        }
        BasePage.hideProgressDialog();
        DMRCMNBasePage.showErrorDialog(transfer, transfer.getResources().getString(2131886227));
    }

    private void handleOtpResponse(String result) {
        // The raw reply is logged before the empty check, so empty replies are logged too.
        Log.d(transfer.tag, result);
        if (!result.isEmpty()) {
            try {
                BasePage.hideProgressDialog();
                JSONObject json = new JSONObject(result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1));
                Log.d(transfer.tag, "" + json);
                JSONObject mr = json.getJSONObject("MRRESP");
                if (mr.getInt("STCODE") == 0) {
                    if (transfer.otpHintText != null) {
                        transfer.otpHintText.setEnabled(false);
                    }
                    transfer.submitButton.setEnabled(true);
                }
                // Runs for every STCODE: nameInput gets the OTP field when it is present and is
                // cleared otherwise, and then STMSG is shown as a long toast.
                transfer.nameInput.setText(mr.has("OTP") ? mr.getString("OTP") : "");
                Toast.makeText(transfer, mr.getString("STMSG"), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
                BasePage.hideProgressDialog();
                DMRCMNBasePage.showErrorDialog(transfer, transfer.getResources().getString(2131886227));
            }
        }
    }

    private void handleTransferResponse(String result) {
        if (!result.isEmpty()) {
            try {
                JSONObject json = new JSONObject(result.substring(result.indexOf("{"), result.lastIndexOf("}") + 1));
                Log.d(transfer.tag, "" + json);
                JSONObject mr = json.getJSONObject("MRRESP");
                int status = mr.getInt("STCODE");
                // The progress dialog is hidden only after STCODE is read; if parsing fails before
                // this point, the catch hides it instead.
                BasePage.hideProgressDialog();
                if (status == 0) {
                    // transferDialog may be null here, so it is checked before being dismissed.
                    if (transfer.transferDialog != null) {
                        transfer.transferDialog.dismiss();
                    }
                    transfer.otpReference = "";
                    DMRCMNBasePage.showInfoDialog(transfer, mr.getString("STMSG"));
                    // If BALANCE, DISCOUNT, OS or LIMIT is missing, getString throws after the
                    // dialog has closed and otpReference has been cleared, and the catch shows the
                    // generic error.
                    AppConfig.balance = mr.getString("BALANCE");
                    AppConfig.discount = mr.getString("DISCOUNT");
                    AppConfig.os = mr.getString("OS");
                    transfer.limitText.setText(mr.getString("LIMIT"));
                    transfer.feeEdit.setText("");
                    transfer.remarksEdit.setText("");
                    transfer.fixedTypeRadio.setChecked(true);
                    transfer.accountNumberEdit.setText("");
                    transfer.ifscEdit.setText("");
                    // Called only after the new balance has been stored in AppConfig.
                    BasePage.updateBalance(transfer);
                } else {
                    DMRCMNBasePage.showErrorDialog(transfer, mr.getString("STMSG"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                BasePage.hideProgressDialog();
                DMRCMNBasePage.showErrorDialog(transfer, transfer.getResources().getString(2131886227));
            }
        }
    }

    @Override
    public final void onError(NetworkError error) {
        switch (this.type) {
            case 0:
                handleError(error);
                return;
            default:
                handleError(error);
                return;
        }
    }

    @Override
    public final void onResponse(String response) {
        switch (this.type) {
            case 0:
                handleOtpResponse(response);
                return;
            default:
                handleTransferResponse(response);
                return;
        }
    }
}
