// Plain stand-in for the concurrent library's listenable future, as the library branches of
// app.runner.TaskRunnable read or follow it.
package app.runner;

import java.util.concurrent.CompletableFuture;

/** A future of a result. */
public class DetailItemViewHolder extends CompletableFuture<Object> {
}
