/*
 * Handles the two buttons of the postpaid bill-pay confirmation dialog. Mode 0 is the confirm
 * path: it disables the positive button, dismisses the dialog and starts payment through the
 * Postpaid screen reached via holder. Any other mode makes the screen's proceed button clickable
 * again and dismisses the dialog.
 */
package app.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.Postpaid;

import app.util.AppConfig;
import state.AmountState;
import registerReceiver.XmlBuilder;

public final class PostpaidConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PostpaidClickListener holder;

    public PostpaidConfirmListener(PostpaidClickListener agentStatusCallback, int i) {
        this.mode = i;
        this.holder = agentStatusCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                ((AlertDialog) dialogInterface).getButton(-1).setClickable(false);
                dialogInterface.dismiss();
                int amount = AmountState.currentLevel;
                int limit = AmountState.requiredLevel;
                PostpaidClickListener agentStatusCallback = this.holder;
                // If currentLevel is at or below requiredLevel, payment goes straight through, so
                // 500 against 1000 submits at once. Above requiredLevel, pgs "1" opens payment
                // options, and otherwise it also pays directly. All three calls pass the mobile
                // number, the amount text, an empty string, "PostPaidBillPay" and
                // BaseActivity.savedPassword.
                if (amount <= limit) {
                    Postpaid postpaid = agentStatusCallback.postpaid;
                    postpaid.submitPayment(postpaid, postpaid.mobileInput.getText().toString(), XmlBuilder.textOf(this.holder.postpaid.amountInput), "", "PostPaidBillPay", BaseActivity.savedPassword);
                    return;
                } else if (AppConfig.pgs.equals("1")) {
                    Postpaid postpaid = agentStatusCallback.postpaid;
                    postpaid.showPaymentOptions(postpaid, postpaid.mobileInput.getText().toString(), XmlBuilder.textOf(this.holder.postpaid.amountInput), "", "PostPaidBillPay", BaseActivity.savedPassword);
                    return;
                } else {
                    Postpaid postpaid = agentStatusCallback.postpaid;
                    postpaid.submitPayment(postpaid, postpaid.mobileInput.getText().toString(), XmlBuilder.textOf(this.holder.postpaid.amountInput), "", "PostPaidBillPay", BaseActivity.savedPassword);
                    return;
                }
            default:
                // The cancel path restores the proceed button so the user can try again.
                this.holder.postpaid.proceedButton.setClickable(true);
                dialogInterface.dismiss();
                return;
        }
    }
}
