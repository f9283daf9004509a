// Plain stand-in for an internal of the push messaging library (its messenger connection and
// message registry), as the library branches of the app's dispatch classes (TaskRunnable,
// TaskRunner) reach it; it does nothing harmful.
package callbacks4;

import java.util.concurrent.Executor;

/**
 * Executors of task listeners.
 */
public final class ResultExecutor {

    /** Runs a listener on the calling thread. */
    public static final Executor DIRECT = Runnable::run;

    private ResultExecutor() {
    }
}
