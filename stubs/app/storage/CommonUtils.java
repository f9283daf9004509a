// Plain stand-in for the kit library's common helpers, as the library branch of
// app.analytics.EventUploadManager reaches them.
package app.storage;

import android.content.Context;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/** Stream and logging helpers. */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** Closes the stream if there is one, logging the message on failure. */
    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("Fabric", message, e);
        }
    }

    /** Whether the kit's own logging is on (the stand-in keeps it off). */
    public static boolean isLoggingEnabled(Context context) {
        return false;
    }

    /** Logs the message when the kit's logging is on. */
    public static void logControlled(Context context, String message) {
        if (isLoggingEnabled(context)) {
            Log.d("Fabric", message);
        }
    }
}
