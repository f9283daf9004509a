package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The finished-task listener of the Play services Task API ({@link OnCompleteListener}) for a
 * task with a text result, such as the messaging token task: the task goes to onTokenTask.
 */
public interface TaskCompleteListener extends OnCompleteListener<String> {

    @Override
    default void onComplete(Task<String> task) {
        // Wraps the task so implementers see only success, exception and result, without the Task
        // type.
        onTokenTask(new TaskResult(task));
    }

    void onTokenTask(TaskResult task);
}
