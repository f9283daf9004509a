// Plain stand-in for a log level of the app-measurement library's logger, as the library branches
// of TaskRunnable and TaskRunner reach it.
package log;

import android.util.Log;

/**
 * Writes one level of the measurement log to the Android log.
 */
public class LogWriter {

    public final int priority;

    public LogWriter(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(String message, Object value) {
        log(message + ": " + value);
    }

    public void logPair(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }

    public void logValues(Object first, Object second, String message) {
        logPair(first, second, message);
    }

    public void logTriple(String message, Object first, Object second, Object third) {
        log(message + ": " + first + ", " + second + ", " + third);
    }
}
