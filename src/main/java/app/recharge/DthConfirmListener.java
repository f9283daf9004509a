/*
 * Handles the CONFIRM and CANCEL buttons of the DTH confirmation dialog that
 * DthRechargeClickListener kind 0 builds, reaching the DTH screen through owner.owner. Kind 0
 * submits the recharge. Any other kind re-enables the submit button that was disabled before the
 * dialog opened.
 */
package app.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.belvador.dashboard.BaseActivity;

import app.util.AppConfig;
import state.AmountState;
import registerReceiver.XmlBuilder;

public final class DthConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final DthRechargeClickListener owner;

    public DthConfirmListener(DthRechargeClickListener dthRechargeClickListener, int kind) {
        this.kind = kind;
        this.owner = dthRechargeClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (this.kind) {
            default:
                this.owner.owner.submitButton.setClickable(true);
                dialog.dismiss();
                return;
            // CONFIRM: -1 is DialogInterface.BUTTON_POSITIVE, and disabling it before dismissing
            // keeps a quick second tap from submitting twice.
            case 0:
                ((AlertDialog) dialog).getButton(-1).setClickable(false);
                dialog.dismiss();
                DthRechargeClickListener listener = this.owner;
                String selOprName = listener.owner.customerIdInput.getText().toString();
                String stock = listener.owner.topupFlag;

                // rechargeAlternate is used only when currentLevel exceeds requiredLevel and
                // AppConfig.pgs equals "1"; every other case calls recharge with the same
                // arguments, including the topupFlag of "0" set before the dialog opened.
                if (AmountState.currentLevel > AmountState.requiredLevel) {
                    if (AppConfig.pgs.equals("1")) {
                        listener.owner.rechargeAlternate(listener.owner, selOprName, XmlBuilder.toDouble(listener.owner.amountInput), stock, "DTHRecharge", BaseActivity.savedPassword);
                    } else {
                        listener.owner.recharge(listener.owner, selOprName, XmlBuilder.toDouble(listener.owner.amountInput), stock, "DTHRecharge", BaseActivity.savedPassword);
                    }
                } else {
                    listener.owner.recharge(listener.owner, selOprName, XmlBuilder.toDouble(listener.owner.amountInput), stock, "DTHRecharge", BaseActivity.savedPassword);
                }
        }
    }
};
