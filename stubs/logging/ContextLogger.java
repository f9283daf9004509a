// Plain stand-in for the analytics library's debug logger, as the library branch of
// app.callbacks2.PaymentResponseHandler calls it: the message goes to the Android log.
package logging;

import android.content.Context;
import android.util.Log;

/** Debug log lines of the analytics files. */
public final class ContextLogger {

    private ContextLogger() {
    }

    public static void log(Context context, String message) {
        Log.d("Answers", message);
    }
}
