// Plain stand-in for the crash reporter kit's logger under its obfuscated name (u4.b_2), as the
// library branches of app.handler.ActionHandler reach it.
package u4;

import android.util.Log;

/** The kit logger. */
public class b_2 {

    private static final b_2 INSTANCE = new b_2();

    public static b_2 c() {
        return INSTANCE;
    }

    /** Error. */
    public void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Error with a cause. */
    public void f(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Warning. */
    public void k(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
