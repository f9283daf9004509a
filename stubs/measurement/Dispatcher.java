// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import compat.BaseComponent;

/**
 * Dispatches measurement sessions; keeps the session tracker.
 */
public class Dispatcher extends BaseComponent {

    public final SessionTracker sessionTracker = new SessionTracker();

    public Dispatcher(Object owner) {
        super(owner);
    }

    /** Tracks the current session. */
    public static class SessionTracker {

        public void reset() {
        }
    }
}
