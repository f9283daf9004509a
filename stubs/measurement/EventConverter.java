// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import android.os.Bundle;
import com.google.android.gms.internal.measurement.b_2;
import java.util.HashMap;

/**
 * Converts events to and from the event filter's form.
 */
public class EventConverter {

    public static HashMap convertParams(Bundle params, boolean nested) {
        HashMap map = new HashMap();
        if (params != null) {
            for (String key : params.keySet()) {
                map.put(key, params.get(key));
            }
        }
        return map;
    }

    public static Event toEvent(b_2 event) {
        return new Event(event.a, new EventParams(new Bundle()), "app", event.b);
    }
}
