// Replaces the request library's log helper as PaymentResponseHandler calls it: verbose, debug and
// error lines to the Android log; verbose lines only when enabled.
package netqueue;

import android.util.Log;

import java.util.Locale;

/**
 * Log helper of the request layer.
 */
public final class QueueLog {

    public static final String TAG = "Volley";
    public static boolean enabled = Log.isLoggable(TAG, Log.VERBOSE);

    private QueueLog() {
    }

    public static void verbose(String format, Object... args) {
        if (enabled) {
            Log.v(TAG, String.format(Locale.US, format, args));
        }
    }

    public static void debug(String format, Object... args) {
        // No thread id or caller prefix, unlike VolleyLog.
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(Locale.US, format, args));
    }
}
