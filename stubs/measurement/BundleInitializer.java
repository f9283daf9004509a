// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import compat.BaseComponent;

/**
 * Schedules batch uploads; does nothing.
 */
public class BundleInitializer extends BaseComponent {

    public BundleInitializer(Object owner) {
        super(owner);
    }

    /** The upload mode; 0 (none). */
    public int mode() {
        return 0;
    }

    public void schedule(Long delayMs) {
    }
}
