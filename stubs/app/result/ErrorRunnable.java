// Plain stand-in for a font loader's error delivery, as the library branch of
// app.support.PaymentCallback posts it.
package app.result;

import app.storage.FileStore;

/** Hands a load error to its target. */
public class ErrorRunnable implements Runnable {

    public final FileStore target;
    public final int code;

    public ErrorRunnable(FileStore target, int code, int kind) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        target.onFailed(code);
    }
}
