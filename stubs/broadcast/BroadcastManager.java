// Working replacement of AndroidX's LocalBroadcastManager: the app's BasePage registers and
// unregisters receivers by filling the two tables below itself, so they are public here; the
// app sends its in-process broadcasts (home_bal_update, token_send, drawer_menu) through it.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/** In-process broadcasts, delivered on the main thread after the sender returns. */
public class BroadcastManager {
    private static final Object LOCK = new Object();
    private static BroadcastManager instance;

    /** Receiver to the records it registered. */
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers = new HashMap<>();
    /** Action to the records that listen for it. */
    public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();

    private final Context appContext;
    private final Handler handler;

    private BroadcastManager(Context context) {
        appContext = context;
        handler = new Handler(Looper.getMainLooper());
    }

    public static BroadcastManager getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new BroadcastManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    /** Queues the intent for every live receiver whose filter matches; true if any matched. */
    public boolean sendBroadcast(Intent intent) {
        // Unlike LocalBroadcastManager, this class has no registerReceiver, unregisterReceiver or
        // sendBroadcastSync, so sending is only ever asynchronous.
        final ArrayList<ReceiverRecord> targets = new ArrayList<>();
        synchronized (receivers) {
            String action = intent.getAction();
            ArrayList<ReceiverRecord> records = action == null ? null : actions.get(action);
            if (records == null) {
                return false;
            }
            String type = intent.resolveTypeIfNeeded(appContext.getContentResolver());
            for (ReceiverRecord record : records) {
                if (record.broadcasting || record.dead) {
                    continue;
                }
                int match = record.filter.match(action, type, intent.getScheme(), intent.getData(),
                        intent.getCategories(), "BroadcastManager");
                if (match >= 0) {
                    record.broadcasting = true;
                    targets.add(record);
                }
            }
            for (ReceiverRecord record : targets) {
                record.broadcasting = false;
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        final Intent delivered = intent;
        handler.post(() -> {
            for (ReceiverRecord record : targets) {
                if (!record.dead) {
                    record.receiver.onReceive(appContext, delivered);
                }
            }
        });
        return true;
    }
}
