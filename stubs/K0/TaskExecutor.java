// Plain stand-in for the work library's task executor (a library internal reached by the library
// branch of app.util.AppConfig): runs work on a background thread.
package K0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work in the background. */
public class TaskExecutor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Runs the work on the background thread. */
    public void u(Runnable work) {
        executor.execute(work);
    }
}
