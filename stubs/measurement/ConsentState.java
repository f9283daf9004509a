// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * Whether a consent change is pending.
 */
public class ConsentState {

    public AppMeasurementImpl measurement;

    public boolean isApplicable() {
        return false;
    }

    public boolean isPending() {
        return false;
    }
}
