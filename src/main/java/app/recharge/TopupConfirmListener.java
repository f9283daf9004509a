/*
 * Handles the buttons of the top-up transfer confirmation; owner.target must be a TopupTransfer
 * activity or the casts fail. Kind 0 sends a TopupTransfer payment request with the member code,
 * amount, wallet index and control id, and its answer goes to ResponseHandler tag 19. Every other
 * kind refocuses the member search, resets the wallet index to 1 and dismisses the dialog.
 */
package app.recharge;

import android.content.DialogInterface;

import com.norvalia.BasePage;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.TopupTransfer;

import crash.CrashHandler;
import app.listener.ViewClickHandler;
import app.recharge2.PaymentRequest;

public final class TopupConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final ViewClickHandler owner;

    public TopupConfirmListener(ViewClickHandler viewClickHandler, int kind) {
        this.kind = kind;
        this.owner = viewClickHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                try {
                    TopupTransfer topupTransfer = (TopupTransfer) this.owner.target;
                    if (BasePage.isNetworkAvailable(topupTransfer)) {
                       new PaymentRequest(topupTransfer, new ResponseHandler(19, this),
                               topupTransfer.memberCode, topupTransfer.amount, BaseActivity.selectedWalletIndex, topupTransfer.controlid, "", true).execute("TopupTransfer");
                       return;
                    } else
                    {
                        BasePage.showMessage(topupTransfer, 2131230943, topupTransfer.getResources().getString(2131886214));
                        return;
                    }
                }
                catch (Exception exception)
                {
                    // A failure installs a CrashHandler as the process-wide default for later
                    // uncaught exceptions; this exception itself is only printed.
                    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler((TopupTransfer) this.owner.target));
                    exception.printStackTrace();
                    return;
                }
            default:
                ((TopupTransfer) this.owner.target).msearch.requestFocus();
                // The cancel path puts the shared wallet index back to 1 for the next transfer.
                BaseActivity.selectedWalletIndex = 1;
                dialog.dismiss();
                return;
        }
    }
};
