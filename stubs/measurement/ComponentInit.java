// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import compat.BaseComponent;

/**
 * Starts the measurement service components; does nothing.
 */
public class ComponentInit extends BaseComponent {

    public ComponentInit(Object owner) {
        super(owner);
    }

    public void resetState() {
    }

    public void restart() {
    }
}
