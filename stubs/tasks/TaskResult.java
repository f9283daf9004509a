// Plain stand-in for the kit library's background task result, as the library branch of
// app.callbacks.TaskCallable posts it.
package tasks;

/** A task and its results. */
public class TaskResult {

    public final BackgroundTask task;
    public final Object[] results;

    public TaskResult(BackgroundTask task, Object[] results) {
        this.task = task;
        this.results = results;
    }
}
