package app.recharge;

import android.app.AlertDialog;
import android.util.Log;

import com.belvador.dashboard.AEPSSettlement;
import com.norvalia.BasePage;

import org.json.JSONObject;

/**
 * Takes the answer of the confirmed AEPS settlement (AEPSSettlementConfirmRequest): closes the
 * progress that the confirmation opened and shows the server's message, as a result dialog that
 * goes back to the home screen on success, as an alert otherwise.
 */
public final class GenerateOtpCallback implements n1.a_2 {
    public final AEPSSettlement settlement;

    public GenerateOtpCallback(AEPSSettlement settlement) {
        this.settlement = settlement;
    }

    @Override
    public void r(String response) {
        // Progress closes before any dialog, on success, refusal and failure alike.
        BasePage.dismissProgress();
        try {
            // The reply is cut from the first '{' to the last '}'; with no braces substring throws
            // and the generic alert shows.
            JSONObject reply = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
            String message = reply.getString("STMSG");
            if (reply.getInt("STCODE") == 0) {
                // Not cancelable, so OK is the only way out, and OK always leaves the settlement
                // screen.
                new AlertDialog.Builder(settlement)
                        .setTitle(2131886153)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                            settlement.onBackPressed(); // back to the home screen, as the screen's back does
                        })
                        .show();
            } else {
                // A refusal only alerts; the settlement screen stays open.
                BasePage.showAlert(settlement, 2131230943, message);
            }
        } catch (Exception e) {
            Log.e("AEPSSettlement", "settlement reply not read", e);
            BasePage.showAlert(settlement, 2131230943, settlement.getResources().getString(2131886227));
        }
    }

    @Override
    public void f(l1.a_2 error) {
        BasePage.dismissProgress();
        Log.e("AEPSSettlement", "settlement failed: " + error.u);
        BasePage.showAlert(settlement, 2131230943, settlement.getResources().getString(2131886227));
    }
}
