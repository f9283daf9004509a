// Plain stand-in for the kit library's background task (an AsyncTask copy), as the library branch
// of app.callbacks.TaskCallable runs it.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/** Work run in the background, with its result posted to the main thread. */
public class BackgroundTask {

    /** The main-thread handler that results are posted to. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Set once the task started. */
    public final AtomicBoolean taskInvoked = new AtomicBoolean();
}
