package app.tasks;

import com.google.android.gms.tasks.Task;

/** A finished Play services task as TaskCompleteListener hands it on. */
public final class TaskResult {
    private final Task<String> task;

    public TaskResult(Task<String> task) {
        this.task = task;
    }

    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    public Exception getException() {
        return task.getException();
    }

    /**
     * Task.getResult throws when the task failed, so check isSuccessful first.
     */
    public Object getResult() {
        return task.getResult();
    }
}
