// Plain stand-in for the crash reporter's guarded runnable under its obfuscated name (B1.l_2), as
// the library branch of app.handler.ActionHandler submits it: runs the work and logs a failure.
package B1;

import android.util.Log;

/** Runs work, logging what it throws. */
public class l_2 implements Runnable {

    public final Runnable work;

    public l_2(Runnable work, int kind) {
        this.work = work;
    }

    @Override
    public void run() {
        try {
            work.run();
        } catch (Exception e) {
            Log.e("CrashlyticsCore", "Failed to execute task.", e);
        }
    }
}
