// Replaces the request library's log helper (its obfuscated name, g1.q_2): b(format, args) writes
// one error line to the Android log.
package g1;

import android.util.Log;

import java.util.Locale;

/**
 * Log helper of the request layer.
 */
public final class q_2 {

    public static final String TAG = "Volley";

    private q_2() {
    }

    /**
     * Formats the message like String.format and logs it as an error.
     */
    public static void b(String format, Object... args) {
        // With no arguments the format is logged as is, so a "%%" stays doubled; Volley's log
        // always formats.
        String message = args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
        Log.e(TAG, message);
    }
}
