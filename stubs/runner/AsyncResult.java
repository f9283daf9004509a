// Plain stand-in for an internal of the work-scheduling library, as the library branches of the
// app's dispatch classes (TaskRunnable, TaskRunner, TaggedHolder) reach it; it does nothing
// harmful.
package runner;

import java.util.concurrent.CompletableFuture;

/**
 * A result that arrives later.
 */
public class AsyncResult extends CompletableFuture<Object> {
}
