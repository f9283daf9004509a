// Plain stand-in for an internal of the work-scheduling library, as the library branches of the
// app's dispatch classes (TaskRunnable, TaskRunner, TaggedHolder) reach it; it does nothing
// harmful.
package work;

/**
 * The input and output data of a work item.
 */
public final class WorkData {

    public static final String tag = "Data";

    private WorkData() {
    }
}
