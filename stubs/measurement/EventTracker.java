// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import compat.BaseComponent;

/**
 * Tracks activity lifecycle events; does nothing.
 */
public class EventTracker extends BaseComponent {

    public EventTracker(Object owner) {
        super(owner);
    }

    public void attach() {
    }
}
