// Plain stand-in for the work library's logger under its obfuscated name (J0.r_2), as the library
// branch of app.util.AppConfig reaches it.
package J0;

import android.util.Log;

/** The work library's logger. */
public class r_2 {

    private static final r_2 INSTANCE = new r_2();

    /** The shared logger. */
    public static r_2 c() {
        return INSTANCE;
    }

    /** Logs at warning level. */
    public void i(String tag, String message, Throwable[] errors) {
        Log.w(tag, message, errors.length > 0 ? errors[0] : null);
    }
}
