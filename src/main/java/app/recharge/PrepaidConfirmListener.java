/*
 * Handles the two buttons of the recharge confirmation dialog that PrepaidClickListener opens.
 * CONFIRM reads the mobile number, amount and operator code from the same Prepaid screen and
 * starts payment, either directly or through a choice of payment options. CANCEL re-enables the
 * submit button that was disabled before the dialog opened.
 */
package app.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.Prepaid;

import app.util.AppConfig;
import state.AmountState;
import registerReceiver.XmlBuilder;

public final class PrepaidConfirmListener implements DialogInterface.OnClickListener
{
    /**
     * 0 for CONFIRM; any other value, 1 as used, for CANCEL.
     */
    public final int action;
    public final PrepaidClickListener owner;

    public PrepaidConfirmListener(PrepaidClickListener registerListener, int action)
    {
        this.action = action;
        this.owner = registerListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                ((AlertDialog) dialogInterface).getButton(-1).setClickable(false);
                dialogInterface.dismiss();
                PrepaidClickListener prepaidClickListener = this.owner;
                // When currentLevel is at most requiredLevel, payment is submitted directly. Above
                // it, pgs equal to "1" shows payment options, and any other value also submits
                // directly. All three calls pass the same arguments, with the amount parsed again
                // from the field and the fixed string "MobileRecharge".
                if (AmountState.currentLevel <= AmountState.requiredLevel) {
                    prepaidClickListener.prepaid
                            .submitPayment(
                                    prepaidClickListener.prepaid,
                                    prepaidClickListener.prepaid.mobileNumberEdit.getText().toString(),
                                    XmlBuilder.parseAmount(prepaidClickListener.prepaid.amountEdit),
                                    prepaidClickListener.prepaid.operatorCode,
                                    "MobileRecharge",
                                    BaseActivity.savedPassword
                            );
                } else if (AppConfig.pgs.equals("1")) {
                    prepaidClickListener.prepaid
                            .showPaymentOptions(
                                    prepaidClickListener.prepaid,
                                    prepaidClickListener.prepaid.mobileNumberEdit.getText().toString(),
                                    XmlBuilder.parseAmount(prepaidClickListener.prepaid.amountEdit),
                                    prepaidClickListener.prepaid.operatorCode,
                                    "MobileRecharge",
                                    BaseActivity.savedPassword
                            );
                } else {
                    prepaidClickListener.prepaid
                            .submitPayment(
                                    prepaidClickListener.prepaid,
                                    prepaidClickListener.prepaid.mobileNumberEdit.getText().toString(),
                                    XmlBuilder.parseAmount(prepaidClickListener.prepaid.amountEdit),
                                    prepaidClickListener.prepaid.operatorCode,
                                    "MobileRecharge",
                                    BaseActivity.savedPassword
                            );
                }
                break;
            default:
                // Without this, the submit button would stay disabled after a cancel, because the
                // dialog cannot be dismissed any other way.
                this.owner.prepaid.submitButton.setClickable(true);
                dialogInterface.dismiss();
                break;
        }
    }
}
