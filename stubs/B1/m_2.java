// Plain stand-in for the crash reporter's guarded callable under its obfuscated name (B1.m_2), as
// the library branch of app.handler.ActionHandler submits it: calls the work and logs a failure.
package B1;

import android.util.Log;

import java.util.concurrent.Callable;

/** Calls work, logging what it throws. */
public class m_2 implements Callable {

    public final Callable work;

    public m_2(int kind, Callable work) {
        this.work = work;
    }

    @Override
    public Object call() {
        try {
            return work.call();
        } catch (Exception e) {
            Log.e("CrashlyticsCore", "Failed to execute task.", e);
            return null;
        }
    }
}
