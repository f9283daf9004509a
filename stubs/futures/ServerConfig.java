// Plain stand-in for an internal of the push messaging library (its messenger connection and
// message registry), as the library branches of the app's dispatch classes (TaskRunnable,
// TaskRunner) reach it; it does nothing harmful.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Future helpers.
 */
public final class ServerConfig {

    private ServerConfig() {
    }

    /** The value of a finished future; its failure as an ExecutionException. */
    public static Object getDone(Object future) throws ExecutionException {
        if (!(future instanceof Future)) {
            return null;
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return ((Future) future).get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
