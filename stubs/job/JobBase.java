// Plain stand-in for the coroutines library's job base, as the library branch of
// app.callbacks2.PaymentResponseHandler reads a job's state through its updater.
package job;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A job with a state: an IncompleteState until it completes, then its result. */
public class JobBase {

    static final IncompleteState INCOMPLETE = new IncompleteState();

    /** The updater of a job's state. */
    public static final AtomicReferenceFieldUpdater<JobBase, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(JobBase.class, Object.class, "state");

    volatile Object state = INCOMPLETE;
}
