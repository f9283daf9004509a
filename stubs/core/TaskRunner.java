// Plain stand-in for the kit library's priority task (a background task with an action), as the
// library branch of app.callbacks.TaskCallable runs it.
package core;

import java.util.concurrent.atomic.AtomicBoolean;

import tasks.BackgroundTask;
import tracing.Trace;

/** A background task that runs an action. */
public class TaskRunner extends BackgroundTask {

    public final AtomicBoolean cancelled = new AtomicBoolean();
    public Action action;

    /** The work of a task. */
    public interface Action {
        Object execute();
    }

    /** Starts a timing trace of the named step. */
    public Trace startTrace(String name) {
        return new Trace(name);
    }
}
