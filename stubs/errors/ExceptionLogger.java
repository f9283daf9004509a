// Plain stand-in for a library's uncaught-task error hook, as the library branch of
// app.runner.TaskRunnable hands task failures to it; it logs them.
package errors;

import android.util.Log;

import tags.LogTag;

/** Logs the failures of queued tasks. */
public final class ExceptionLogger {

    private ExceptionLogger() {
    }

    public static void handle(LogTag tag, Throwable error) {
        Log.e(String.valueOf(tag), "task failed", error);
    }
}
