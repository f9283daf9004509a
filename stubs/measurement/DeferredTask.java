// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import android.os.Handler;
import android.os.Looper;

/**
 * A task to run on the measurement handler.
 */
public class DeferredTask {

    private Handler handler;

    public void prepare() {
    }

    public Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
