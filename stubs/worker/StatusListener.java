// Plain stand-in for an internal of the work-scheduling library, as the library branches of the
// app's dispatch classes (TaskRunnable, TaskRunner, TaggedHolder) reach it; it does nothing
// harmful.
package worker;

/**
 * Told when a work item has run.
 */
public interface StatusListener {

    void onExecuted(String workSpecId, boolean needsReschedule);
}
