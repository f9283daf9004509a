// Plain stand-in for the work library's enqueue runnable under its obfuscated name (T0.d), as the
// library branch of app.util.AppConfig schedules it; it marks the continuation enqueued.
package T0;

import K0.e_2;

/** Enqueues a continuation. */
public class d implements Runnable {

    public final e_2 continuation;

    public d(e_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public void run() {
        // Only the flag is set here; no work is stored or scheduled.
        continuation.m = true;
    }
}
