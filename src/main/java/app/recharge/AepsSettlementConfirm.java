/*
 * Serves two unrelated roles, chosen by the constructor. As a response listener, it turns the
 * settlement charge reply for an AEPSSettlement screen into a confirmation dialog. As a retry
 * listener, it jitters the delay of a wrapped BackoffPolicy. The three fields are typed Object so
 * that each constructor can store different types in them, and every method casts them back, so an
 * instance only works in the role its constructor set up. In the listener role, onResponse and
 * onError close the progress dialog and then show either the summary dialog or an error message.
 */
package app.recharge;

import android.app.AlertDialog;
import android.util.Log;

import com.norvalia.BasePage;
import com.belvador.dashboard.AEPSSettlement;

import java.util.Random;

import org.json.JSONObject;

import app.listeners.ResponseListener;
import app.backoff.RowClickListener;
import app.retry.BackoffPolicy;
import errors.NetworkError;
import app.model.BankAccount;
import app.adapters.DialogClickListener;

public final class AepsSettlementConfirm implements ResponseListener, RowClickListener
{
    /**
     * Holds the AEPSSettlement screen (first constructor) or the Random used for jitter (second
     * constructor); onResponse and onError need the first, getRetryDelay needs the second.
     */
    public final Object settlement;
    /**
     * The settlement amount shown in the summary, or the jitter fraction 0.1 in the retry role.
     */
    public final double amount;
    /**
     * The account number string shown in the summary, or the wrapped BackoffPolicy whose delay
     * gets scaled.
     */
    public final Object accountInfo;

    public AepsSettlementConfirm(AEPSSettlement settlement, double amount, String accountInfo) {
        this.settlement = settlement;
        this.amount = amount;
        this.accountInfo = accountInfo;
    }

    // Scales the wrapped delay by a random factor in [1 - amount, 1 + amount]
    @Override
    public final long getRetryDelay(int attempts) {
        // The factor is d1 + r * (2 * amount), with r from nextDouble in [0, 1). With amount 0.1
        // and a wrapped delay of 1000 ms, d1 is 0.9 and the result falls between 900 and just
        // under 1100 ms, truncated to a long.
        double d1 = 1.0 - this.amount;
        return (long) (
                (d1 + ((Random) settlement).nextDouble() * (this.amount + 1.0 - d1))
                        * ((RowClickListener)accountInfo).getRetryDelay(attempts)
                );
    }

    @Override
    public final void onError(NetworkError volleyError) {
        StringBuilder builder;
        // Code and body are logged only when the error carries a non-zero code; the detail is
        // passed on in both cases.
        if (volleyError.errorCode != 0) {
            Log.d("Tomaso", "onError errorCode : " + volleyError.errorCode);
            Log.d("Tomaso", "onError errorBody : " + volleyError.errorBody);
            builder = new StringBuilder("onError errorDetail : ");
        } else {
            builder = new StringBuilder("onError errorDetail : ");
        }
        androidx.fragment.app.W_2.s(volleyError.errorDetail, "Tomaso", builder);
        // The progress dialog is closed before the generic failure message is shown, so it does
        // not stay on top of it.
        BasePage.closeProgressDialog();

        AEPSSettlement settlement = (AEPSSettlement) this.settlement;
        BasePage.showMessage(settlement, 2131230943, settlement.getResources().getString(2131886227));
    }

    @Override
    public final void onResponse(String response) {
        AEPSSettlement settlement = (AEPSSettlement) this.settlement;
        String receivedText = response;
        BasePage.closeProgressDialog();
        // An empty response shows the generic error message.
        if (!receivedText.isEmpty()) {
            try {
                // Keeps only the text from the first '{' to the last '}', dropping any wrapper
                // around the JSON; if there is no '{', the substring throws and the catch shows
                // the generic message.
                receivedText = receivedText.substring(receivedText.indexOf("{"), receivedText.lastIndexOf("}") + 1);
                JSONObject jsonObject = new JSONObject(receivedText);
                jsonObject = jsonObject.getJSONObject("MRRESP");
                int status = jsonObject.getInt("STCODE");
                Log.d("Tomaso", jsonObject.toString());
                // STCODE 0 means STMSG carries the charge breakdown as an object; any other code
                // means STMSG carries an error text instead.
                if (status == 0) {
                    JSONObject data = jsonObject.getJSONObject("STMSG");

                    StringBuilder message = new StringBuilder();
                    message.append("Type : ").append(data.getString("STYPE")).append("\n");
                    // The amount line uses the value passed to the constructor, not a field from
                    // the reply.
                    message.append("Amount : ").append(this.amount).append("\n");
                    message.append("Charge : ").append(data.getString("CHG")).append("\n");
                    message.append("Disc(%) : ").append(data.getString("DPER")).append("\n");
                    message.append("Disc(Rs) : ").append(data.getString("DRS")).append("\n");
                    message.append("Transfer Amount : ").append(data.getString("TAMT")).append("\n");

                    // Wallet transfers show no bank, so the bank lines are filled only when the
                    // wallet option is unchecked, using the bankList entry at the spinner's
                    // current position.
                    if (!settlement.walletOption.isChecked()) {
                        message.append("Bank Name : ")
                                .append(((BankAccount) settlement.bankList
                                        .get(settlement.bankSpinner.getSelectedItemPosition())).bankName).append("\n");
                        message.append("Account No : ").append((String)this.accountInfo);
                    } else {
                        message.append("Bank Name : N/A \nAccount No : N/A");
                    }
                    settlement.dialogBuilder = new AlertDialog.Builder(settlement);
                    settlement.dialogBuilder.setTitle(2131886153);
                    settlement.dialogBuilder.setIcon(2131230907);
                    settlement.dialogBuilder.setMessage(message.toString());
                    // CONFIRM hands this listener to DialogClickHandler with action 0, so the
                    // handler can reach the screen and amount stored here.
                    settlement.dialogBuilder.setPositiveButton(
                            "CONFIRM", new DialogClickHandler(0, this));
                    settlement.dialogBuilder.setNegativeButton(
                            "CANCEL", new DialogClickListener(2));
                    // Not cancelable, so the dialog closes only through CONFIRM or CANCEL.
                    settlement.dialogBuilder.setCancelable(false);
                    settlement.dialogBuilder.show();
                } else {
                    BasePage.showMessage(settlement, 2131230943, jsonObject.getString("STMSG"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                BasePage.showMessage(settlement, 2131230943, settlement.getResources().getString(2131886227));
            }
        } else {
            BasePage.showMessage(settlement, 2131230943, settlement.getResources().getString(2131886227));
        }
    }
    public AepsSettlementConfirm(BackoffPolicy accountInfo) {
        this.settlement = new Random();
        this.accountInfo = accountInfo;
        this.amount = 0.1D;
    }
}
