// Replaces the receiver record of AndroidX's LocalBroadcastManager, which BasePage fills in
// itself when it registers a receiver (see BroadcastManager).
package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/** One registration: a receiver with the filter it was registered for. */
public final class ReceiverRecord {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean broadcasting;
    /** Set when the receiver is unregistered, so a broadcast already in flight skips it. */
    public boolean dead;

    public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }
}
