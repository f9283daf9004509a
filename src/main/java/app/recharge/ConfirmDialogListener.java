/*
 * Handles the two buttons of the confirmation dialog that PrepaidOperatorClickListener builds:
 * mode 0 confirms and any other mode cancels. Confirm compares AmountState.currentLevel with
 * AmountState.requiredLevel and calls either submitPayment or showPaymentOptions on the owner's
 * activity, passing its number, amount and operator code. Cancel re-enables the activity's
 * resetButton.
 */
package app.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.PrepaidOperatorCheck;

import app.util.AppConfig;
import state.AmountState;
import registerReceiver.XmlBuilder;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public ConfirmDialogListener(PrepaidOperatorClickListener listener, int i) {
        this.mode = i;
        this.owner = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                ((AlertDialog) dialogInterface).getButton(-1).setClickable(false);
                dialogInterface.dismiss();
                int amount = AmountState.currentLevel;
                int balance = AmountState.requiredLevel;
                PrepaidOperatorClickListener listener = this.owner;
                // For example, currentLevel 50 and requiredLevel 100 go straight to submitPayment.
                // With 150 and 100, payment options are shown only when AppConfig.pgs is "1";
                // otherwise submitPayment is still used.
                if (amount <= balance) {
                    PrepaidOperatorCheck activity = listener.activity;
                    activity.submitPayment(activity, activity.mobileNumberEdit.getText().toString(), XmlBuilder.numberValue(this.owner.activity.amountEdit), this.owner.activity.operatorCode,
                            "MobileRecharge", BaseActivity.savedPassword);
                } else if (AppConfig.pgs.equals("1")) {
                    PrepaidOperatorCheck activity2 = listener.activity;
                    activity2.showPaymentOptions(activity2, activity2.mobileNumberEdit.getText().toString(), XmlBuilder.numberValue(this.owner.activity.amountEdit), this.owner.activity.operatorCode,
                            "MobileRecharge", BaseActivity.savedPassword);
                } else {
                    PrepaidOperatorCheck activity3 = listener.activity;
                    activity3.submitPayment(activity3, activity3.mobileNumberEdit.getText().toString(), XmlBuilder.numberValue(this.owner.activity.amountEdit), this.owner.activity.operatorCode,
                            "MobileRecharge", BaseActivity.savedPassword);
                }
                return;
            default:
                // The confirm path in PrepaidOperatorClickListener made this button unclickable
                // before the dialog opened; cancelling is what makes it usable again.
                this.owner.activity.resetButton.setClickable(true);
                dialogInterface.dismiss();
                return;
        }
    }

    public final int mode;
    public final PrepaidOperatorClickListener owner;
}
