// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * A scheduled task of measurement.
 */
public class ResetTask {

    public long scheduledAt;

    public void execute() {
    }
}
