// Replaces the logger of the crash reporting kit's manager (an outside library that no registry
// serves): it writes to the Android log.
package logging;

import android.util.Log;

public final class FabricLogger {

    public boolean isLoggable(int priority, String tag) {
        return Log.isLoggable(tag, priority);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void debug(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void logError(String tag, String message, Throwable error) {
        error(tag, message, error);
    }
}
