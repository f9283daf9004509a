// Plain stand-in for an internal of the Fabric kit library (analytics), as the library branch of
// app.transaction.TransactionController (its kit initialisation) reaches it; it does no work.
package sdk;

import android.util.Log;

/** The kits' logger. */
public class KitLogger {
    public KitLogger(boolean silent) {
    }

    public void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
