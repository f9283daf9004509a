package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;

import com.belvador.dashboard.LoginActivity;
import com.belvador.dashboard.SplashActivity;
import com.belvador.dashboard.TopupTransfer;
import com.norvalia.BasePage;
import com.dx.dxloadingbutton.lib.LoadingButton;

import app.billing.RefreshHandler;
import app.callbacks4.ActionCallback;
import app.util.AppConfig;
import app.moneytransfer.BeneficiaryCallback;
import app.moneytransfer.TransferLocationCallback;
import app.recharge.DialogClickHandler;
import app.recharge.ResponseHandler;
import app.recharge.TopupConfirmListener;

/**
 * A runnable posted with a delay (or to the UI thread); kind selects what runs and target is the
 * object that posted it.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each kind casts target to its own type. A target of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 8: {
                // After the splash: the sign-in screen, which fills in a remembered user itself.
                SplashActivity splash = (SplashActivity) this.target;
                splash.startActivity(new Intent(splash, LoginActivity.class));
                // finish() takes the splash off the back stack, so Back does not return to it.
                splash.finish();
                return;
            }
            case 9: {
                // Result of a top-up transfer (ResponseHandler kind 19), run on the UI thread. On
                // success the OK button (DialogClickHandler kind 21) clears the form.
                ResponseHandler handler = (ResponseHandler) this.target;
                // Reaches the TopupTransfer screen through two handler hops. Each cast must match
                // how kind 9 was posted.
                TopupTransfer topupTransfer = (TopupTransfer) ((TopupConfirmListener) handler.target).owner.target;
                if (AppConfig.statusCode.equals("0")) {
                    AlertDialog.Builder builder = topupTransfer.alertBuilder;
                    builder.setTitle(2131886153);
                    builder.setMessage(AppConfig.statusMessage);
                    builder.setPositiveButton("OK", new DialogClickHandler(21, this));
                    // Not cancelable, so only the OK button, which clears the form, closes the
                    // success dialog.
                    builder.setCancelable(false);
                    builder.show();
                } else {
                    BasePage.showAlert(topupTransfer, 2131230943, AppConfig.statusMessage);
                }
                return;
            }
            case 13: {
                // The pull-to-refresh spinner of the balance header stops after its delay and the
                // header shows the balance as last stored.
                BasePage page = ((RefreshHandler) this.target).page;
                page.swipeRefreshLayout.setRefreshing(false);
                BasePage.refreshBalanceHeader(page);
                return;
            }
            case 23:
                // The customer was found: the completed state of the button has been shown long
                // enough, so it goes back to normal.
                ((BeneficiaryCallback) this.target).transfer.submitButton.reset();
                return;
            case 24:
                // The beneficiary list was pulled to refresh: the spinner stops.
                ((TransferLocationCallback) this.target).transfer.refreshLayout.setRefreshing(false);
                return;
            case 28:
                // The completed state of the OTP button has been shown; it goes back to normal.
                ((LoadingButton) ((ActionCallback) this.target).first).reset();
                return;
            // Any kind not listed above, including 26, does nothing.
            default:
                // 26: the drawer peek of the DrawerLayout copy in app.drawer; the app's drawers
                // are the library's DrawerLayout, which peeks by itself, so nothing runs here.
                return;
        }
    }
}
