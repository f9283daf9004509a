/*
 * Handles the reply to an AEPS settlement request on the AEPSSettlement screen. On success it
 * shows the server message, updates both balance views from BAL, resets the form and issues a
 * follow-up "GetBalance" PaymentRequest whose reply goes to BankListCallback. On failure it shows
 * either the server's message or a generic one.
 */
package app.recharge;

import android.util.Log;

import com.norvalia.BasePage;
import com.belvador.dashboard.AEPSSettlement;

import org.json.JSONObject;

import app.listeners.ResponseListener;
import app.callbacks.ApiCallback;
import errors.ApiException;
import errors.NetworkError;
import registerReceiver.XmlBuilder;
import app.recharge2.PaymentRequest;

public final class GetBalanceCallback implements ResponseListener, ApiCallback
{
    public final AEPSSettlement settlement;

    public GetBalanceCallback(AEPSSettlement  aepsSettlement) {
        this.settlement = aepsSettlement;
    }

    @Override
    public final void onError(NetworkError volleyError) {
        StringBuilder builder;
        if (volleyError.errorCode != 0) {
            Log.d("Tomaso", "onError errorCode : " + volleyError.errorCode);
            Log.d("Tomaso", "onError errorBody : " + volleyError.errorBody);
            builder = new StringBuilder("onError errorDetail : ");
        } else {
            builder = new StringBuilder("onError errorDetail : ");
        }
        androidx.fragment.app.W_2.s(volleyError.errorDetail, "Tomaso", builder);

        BasePage.showMessage(this.settlement, 2131230943, this.settlement.getResources().getString(2131886227));
    }

    @Override
    public final void onVolleyError(ApiException volleyError) {
        // The error is logged under the "AEPSSettlement" tag; the progress dialog is then closed
        // and the message shown is built from the exception by BasePage.buildStatusMessage.
        XmlBuilder.logError("AEPSSettlement",
                new Object[]{XmlBuilder.appendErrorMessage(volleyError, new StringBuilder("Error: "))},
                volleyError);
        BasePage.closeProgressDialog();
        AEPSSettlement  aepsSettlement = this.settlement;
        BasePage.showMessage(
                aepsSettlement,
                2131230943,
                BasePage.buildStatusMessage(aepsSettlement, "AEPSSettlement", volleyError));
    }

    @Override
    public final void onResponse(String response) {
        AEPSSettlement settlement = this.settlement;
        String receivedText = response;
        // An empty reply is ignored: no dialog is closed and no message appears.
        if (!receivedText.isEmpty()) {
            try {
                // Trims the reply to its outermost braces; a reply with no '{' throws here and
                // ends in the generic message.
                receivedText = receivedText.substring(receivedText.indexOf("{"), receivedText.lastIndexOf("}") + 1);
                JSONObject jsonObject = new JSONObject(receivedText);
                jsonObject = jsonObject.getJSONObject("MRRESP");
                int status = jsonObject.getInt("STCODE");
                // The progress dialog is closed once the reply has parsed far enough to read
                // STCODE.
                BasePage.closeProgressDialog();
                Log.d("Tomaso", jsonObject.toString());

                if (status == 0) {
                    // This success path uses 2131231677, where the failure paths use 2131230943.
                    BasePage.showMessage(settlement, 2131231677, jsonObject.getString("STMSG"));
                    // Selects the wallet option and clears the spinner and both inputs, returning
                    // the form to its starting state after the settlement.
                    settlement.walletOption.setSelected(true);
                    settlement.balanceText.setText(jsonObject.getString("BAL"));

                    settlement.walletBalanceText
                            .setText(jsonObject.getString("BAL"));
                    settlement.bankSpinner.setSelection(0);
                    settlement.amountInput.setText("");
                    settlement.accountNumberInput.setText("");
                    try {
                        // A failure to start the follow-up request is only printed, so the success
                        // message and the cleared form stay in place.
                        new PaymentRequest(settlement,
                                new BankListCallback(settlement),
                                "", 0.0, 0, "", "", false
                        ).execute("GetBalance");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    BasePage.showMessage(settlement, 2131230943, jsonObject.getString("STMSG"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                BasePage.showMessage(settlement, 2131230943, settlement.getResources().getString(2131886227));
            }
        }
    }
}
