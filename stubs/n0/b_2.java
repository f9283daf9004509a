// Renamed AndroidX LocalBroadcastManager as the app's callbacks reach it (a = getInstance,
// b = sendBroadcast); sends through the one in-process broadcast.BroadcastManager.
package n0;

import android.content.Context;
import android.content.Intent;

import broadcast.BroadcastManager;

public final class b_2 {
    private final BroadcastManager manager;

    private b_2(BroadcastManager manager) {
        this.manager = manager;
    }

    public static b_2 a(Context context) {
        return new b_2(BroadcastManager.getInstance(context));
    }

    public boolean b(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
