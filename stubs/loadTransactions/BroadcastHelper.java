// Another name under which the app reaches AndroidX's LocalBroadcastManager; sends through the
// one in-process broadcast.BroadcastManager.
package loadTransactions;

import android.content.Context;
import android.content.Intent;

import broadcast.BroadcastManager;

public final class BroadcastHelper {
    private final BroadcastManager manager;

    private BroadcastHelper(BroadcastManager manager) {
        this.manager = manager;
    }

    public static BroadcastHelper getInstance(Context context) {
        return new BroadcastHelper(BroadcastManager.getInstance(context));
    }

    public boolean send(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
