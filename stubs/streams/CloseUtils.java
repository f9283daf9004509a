// Plain stand-in for the crash reporter's stream helpers, as the library branch of
// app.wrapper.TaggedHolder reaches them.
package streams;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers. */
public final class CloseUtils {

    private CloseUtils() {
    }

    /** Closes the stream if there is one, logging the message on failure. */
    public static void closeQuietly(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("Fabric", message, e);
        }
    }
}
