// Plain stand-in for the coroutines library's completable deferred, as the library branch of
// app.callbacks2.PaymentResponseHandler completes it.
package job;

/** A signal that completes once with a value. */
public class CompletableSignal extends JobBase {

    /** Completes the signal; false when it had already completed. */
    public boolean complete(Object value) {
        return JobBase.stateUpdater.compareAndSet(this, JobBase.INCOMPLETE, value == null ? new Object() : value);
    }
}
