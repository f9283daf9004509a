// Plain stand-in for the app-measurement library's broadcast receiver, as a library branch of
// TaskRunnable reaches it.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the measurement broadcasts; it ignores them.
 */
public class EventReceiver extends BroadcastReceiver {

    public final Object owner;
    public final int kind;
    public final boolean exported;

    public EventReceiver(Object owner, int kind, boolean exported) {
        this.owner = owner;
        this.kind = kind;
        this.exported = exported;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
