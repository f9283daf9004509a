// Replaces the crash reporting kit that the app records caught errors with (an outside library
// that no registry serves): here each recorded error goes to the log.
package logging;

import android.util.Log;

public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    /** The kit instance that AppController hands to LogManager.start. */
    public ErrorLogger() {
    }

    public static void log(Throwable error) {
        Log.e(TAG, "Recorded error", error);
    }

    public static void logException(Throwable error) {
        log(error);
    }

    public static void logError(Throwable error) {
        log(error);
    }

    public static void recordException(Throwable error) {
        log(error);
    }

    public static void record(Throwable error) {
        log(error);
    }

    public static void report(Throwable error) {
        log(error);
    }
}
