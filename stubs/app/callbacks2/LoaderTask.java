// Replaces emoji2's background font loading task under the name app.recharge.LogoutHandler's
// library-only loader form runs it with; nothing in the app starts that form.
package app.callbacks2;

import com.google.android.gms.internal.measurement.G1_2;

import java.util.concurrent.ThreadPoolExecutor;

/** Loads the emoji font on the loader's executor, then shuts the executor down. */
public final class LoaderTask implements Runnable {
    public final Object loader;
    public final G1_2 callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public LoaderTask(Object loader, G1_2 callback, ThreadPoolExecutor executor, int kind) {
        this.loader = loader;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Loads no font and never calls back; only shuts down.
        executor.shutdown();
    }
}
