// Plain stand-in for a library internal under the name a library branch of the app's dispatch
// classes reaches it (DeferredAction, kind 1): the queue of intents for a background service.
package dispatch;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

/**
 * Queues intents for a background service; it keeps them only.
 */
public class IntentDispatcher {

    public final List<Intent> queue = new ArrayList<>();

    public void enqueue(Intent intent, int flags) {
        queue.add(intent);
    }
}
