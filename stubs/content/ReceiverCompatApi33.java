// Plain stand-in for the compat library's receiver registration helper, as the library branch of
// app.runner.TaskRunnable registers a receiver through it; handed to the platform.
package content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

/** Registers a broadcast receiver with export flags. */
public final class ReceiverCompatApi33 {

    private ReceiverCompatApi33() {
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
        context.registerReceiver(receiver, filter, permission, handler, flags);
    }
}
