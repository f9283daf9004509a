/*
 * Runs a follow-up step for a menu action. Type 0 opens the LastRecharge screen and closes the
 * current activity; any other type shows AppConfig.statusMessage as an error on that activity.
 */
package app.recharge;

import android.content.Intent;

import com.norvalia.BasePage;
import com.belvador.R;
import com.belvador.dashboard.LastRecharge;

import app.util.AppConfig;
import app.handler.ActionHandler;

public final class LastRechargeOpener implements Runnable {
    public final int type;
    public final ActionHandler owner;

    public LastRechargeOpener(ActionHandler actionHandler, int type) {
        this.type = type;
        this.owner = actionHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ActionHandler actionHandler = this.owner;
                // The cast requires the handler's target to be a MenuActionReceiver, such as the
                // one passed in its last-action menu branch, so that its activity can be reached.
                Intent intent = new Intent(((MenuActionReceiver) actionHandler.target).activity, (Class<?>) LastRecharge.class);
                ((MenuActionReceiver) actionHandler.target).activity.overridePendingTransition(R.anim.side_in_left, R.anim.side_out_left);
                // Tells LastRecharge which page to return to.
                intent.putExtra("returnPage", "home");
                ((MenuActionReceiver) actionHandler.target).activity.startActivity(intent);
                ((MenuActionReceiver) actionHandler.target).activity.finish();
                return;
            default:
                BasePage.showMessage(((MenuActionReceiver) this.owner.target).activity, R.drawable.error, AppConfig.statusMessage);
                return;
        }
    }
}
