// Plain stand-in for a library handler under the name a library branch of
// app.callbacks2.PaymentResponseHandler reaches it: the real android.os.Handler.
package dispatch;

import android.os.Handler;
import android.os.Looper;

/** A handler of the main thread that posted callbacks can be removed from. */
public class CallbackHandler extends Handler {

    public CallbackHandler() {
        super(Looper.getMainLooper());
    }
}
