// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import compat.BaseComponent;

/**
 * The measurement configuration: every feature is off.
 */
public class MeasurementConfig extends BaseComponent {

    public MeasurementConfig(Object owner) {
        super(owner);
    }

    public boolean isEnabled(Object appId, SessionController flag) {
        return false;
    }
}
