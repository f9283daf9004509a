// Plain stand-in for an internal of the work-scheduling library, as the library branches of the
// app's dispatch classes (TaskRunnable, TaskRunner, TaggedHolder) reach it; it does nothing
// harmful.
package worker;

import db.WorkSpec;

/**
 * Runs one work item: its spec, worker, result and output.
 */
public class ItemHolder {

    public static final String TAG = "WorkerWrapper";

    public WorkSpec spec;
    public Worker worker;
    public Object result;
    public Object output;

    public void release() {
    }

    /** The work that is run. */
    public interface Worker {

        Object startWork();
    }
}
