/*
 * Carries the details of one payment to a dialog. A click with index 0 hands them to
 * BaseActivity.submitPayment, and every click, whatever its index, then dismisses the shared
 * static BaseActivity.paymentDialog.
 */
package app.recharge;

import android.content.Context;
import android.content.DialogInterface;

import com.belvador.dashboard.BaseActivity;

public final class ConfirmDialogListener2 implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final Context context;
    public final String orderId;
    public final double amount;
    public final String bankName;
    public final String accountNo;
    public final String ifsc;

    public ConfirmDialogListener2(BaseActivity activity, Context context, String orderId, double amount, String bankName, String accountNo, String ifsc) {
        this.activity = activity;
        this.context = context;
        this.orderId = orderId;
        this.amount = amount;
        this.bankName = bankName;
        this.accountNo = accountNo;
        this.ifsc = ifsc;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Arguments go in the order context, order id, amount, bank name, account number, IFSC,
        // which differs from the order the locals are read in.
        if (which == 0) {
            String accountNo = this.accountNo;
            String ifsc = this.ifsc;
            String bankName = this.bankName;
            this.activity.submitPayment(this.context, this.orderId, this.amount, bankName, accountNo, ifsc);
        } else if (which == 1) {
            this.activity.getClass();
        }
        // Dismisses the static dialog rather than dialogInterface, so paymentDialog must be the
        // dialog this listener is attached to.
        BaseActivity.paymentDialog.dismiss();
    }
}
