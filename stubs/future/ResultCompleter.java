// Plain stand-in for an internal of the work-scheduling library, as the library branches of the
// app's dispatch classes (TaskRunnable, TaskRunner, TaggedHolder) reach it; it does nothing
// harmful.
package future;

import java.util.concurrent.CompletableFuture;

/**
 * A future completed with set or setException.
 */
public class ResultCompleter extends CompletableFuture<Object> {

    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
