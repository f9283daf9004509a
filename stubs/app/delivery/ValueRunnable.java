// Plain stand-in for a font loader's result delivery, as the library branch of
// app.support.PaymentCallback posts it.
package app.delivery;

import app.storage.FileStore;

/** Hands a loaded value to its target. */
public class ValueRunnable implements Runnable {

    public final FileStore target;
    public final Object value;

    public ValueRunnable(FileStore target, int kind, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        target.onLoaded(value);
    }
}
