// Plain stand-in for the work library's constraint-tracking worker with its internal state (the
// lock y, the constraints-unmet flag z and the result future A), as the copy of its result
// handling in app.runner.TaskRunnable reads them.
package work;

import app.runner.DetailItemViewHolder;

/** A worker that waits for its constraints. */
public class ConstraintTrackingWorker {

    public final Object y = new Object();
    public volatile boolean z;
    public final ResultFuture A = new ResultFuture();

    /** The worker's settable result. */
    public static class ResultFuture extends DetailItemViewHolder {

        public boolean set(Object value) {
            return complete(value);
        }

        /** Follows the other future's result. */
        public boolean setFuture(DetailItemViewHolder future) {
            future.whenComplete((value, error) -> {
                if (error != null) {
                    completeExceptionally(error);
                } else {
                    complete(value);
                }
            });
            // This stub always returns true, unlike the work library's SettableFuture, which
            // returns false when already set.
            return true;
        }
    }
}
