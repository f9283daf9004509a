// Plain stand-in for an internal of the work-scheduling library, as the library branches of the
// app's dispatch classes (TaskRunnable, TaskRunner, TaggedHolder) reach it; it does nothing
// harmful.
package queue;

import specs.WorkSpecItem;

/**
 * Schedules work items with its scheduler.
 */
public class WorkQueue {

    public static final String TAG = "DelayedWorkTracker";

    public Scheduler scheduler;

    /** Schedules work items. */
    public interface Scheduler {

        void schedule(WorkSpecItem... items);
    }
}
