// Plain stand-in for the messaging library's compat messenger, as the library constructor of
// app.support.PaymentCallback wraps a binder in it.
package app.callbacks4;

import android.os.IBinder;

/** A messenger over a compat binder. */
public class MessengerCompat {

    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
