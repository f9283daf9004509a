// Another name under which the app reaches AndroidX's LocalBroadcastManager; sends through the
// one in-process BroadcastManager.
package broadcast;

import android.content.Context;
import android.content.Intent;

public final class BroadcastHub {
    private final BroadcastManager manager;

    private BroadcastHub(BroadcastManager manager) {
        this.manager = manager;
    }

    public static BroadcastHub getInstance(Context context) {
        // A new wrapper comes back on each call, over the one shared manager, whereas
        // LocalBroadcastManager.getInstance returns one object.
        return new BroadcastHub(BroadcastManager.getInstance(context));
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
