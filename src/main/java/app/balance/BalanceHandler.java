package app.balance;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belvador.PushNotification.MessagingService;
import com.norvalia.BasePage;

import app.util.AppConfig;

/**
 * Kind 0: takes a balance found in a push message to the main thread. Message 1 stores it as the
 * member's balance and refreshes the balance shown in the drawer header, when a screen shows one.
 */
public final class BalanceHandler extends Handler {
    public final Context context;
    public final int kind;

    public BalanceHandler(Context context, Looper looper, int kind) {
        super(looper);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message message) {
        // Any other message code is ignored.
        if (message.what == 1) {
            // lastBalance must be set before message 1 is sent, or trim() throws on null.
            AppConfig.balance = MessagingService.lastBalance.trim();
            // The header view is static and null when no screen shows it, so the refresh is
            // skipped then.
            if (BasePage.headerBalanceView != null) {
                BasePage.refreshBalanceHeader(context);
            }
        }
    }
}
