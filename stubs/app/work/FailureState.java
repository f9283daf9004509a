// Plain stand-in for the work library's failed operation state, as the library branch of
// app.support.PaymentCallback reads its cause.
package app.work;

import app.operation.AmountState;

/** The operation failed. */
public class FailureState extends AmountState {

    public final Throwable throwable;

    public FailureState(Throwable throwable) {
        this.throwable = throwable;
    }
}
