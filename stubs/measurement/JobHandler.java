// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import android.app.job.JobParameters;

/**
 * Handles a measurement job.
 */
public interface JobHandler {

    void handleJob(JobParameters parameters);
}
