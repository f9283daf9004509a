// Plain stand-in for the crash reporter's session controller, as the library branch of
// app.callbacks.TaskCallable asks it to finalize sessions.
package app.callbacks;

/** Opens and closes crash reporting sessions. */
public class SessionController {

    public boolean crashOccurred;

    public boolean hasCrashOccurred() {
        return crashOccurred;
    }

    /** Closes the open sessions (the stand-in keeps none). */
    public void finalizeSessions(Object retryPolicy, boolean force) {
    }
}
