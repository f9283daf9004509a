// Plain stand-in for an internal of the work-scheduling library, as the library branches of the
// app's dispatch classes (TaskRunnable, TaskRunner, TaggedHolder) reach it; it does nothing
// harmful.
package db;

/**
 * A stored work item.
 */
public class WorkSpec {

    public String id;

    /** Whether it may run now; nothing is scheduled. */
    public boolean isRunnable() {
        return false;
    }
}
