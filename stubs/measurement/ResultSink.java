// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import com.google.android.gms.internal.measurement.O_2;

/**
 * Sends a result to a remote callback; does nothing.
 */
public class ResultSink {

    public void send(String result, O_2 callback) {
    }
}
