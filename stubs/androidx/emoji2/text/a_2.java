// Replaces emoji2's named thread factory under its renamed name (a_2), as the library-only
// loader form of app.recharge.LogoutHandler creates it.
package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

/** Makes low-priority threads with the given name. */
public class a_2 implements ThreadFactory {
    private final String name;

    public a_2(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
