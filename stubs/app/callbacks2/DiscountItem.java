// Plain stand-in for the messaging library's analytics of a notification (a library internal
// reached by the library branch of app.callbacks2.CallbackHandler); nothing is logged.
package app.callbacks2;

import android.content.Intent;

/** Logs notification events. */
public final class DiscountItem {

    private DiscountItem() {
    }

    /** Logs the notification of the intent. */
    public static void process(Intent intent) {
    }
}
