// Plain stand-in for the work library's Operation interface (its in-progress state) and a crash
// reporter report dispatcher, as the library branches of app.support.PaymentCallback use them.
package app.work;

import app.operation.AmountState;
import app.support.PaymentCallback;

/** An operation's states, and the dispatch of a report to its sender. */
public interface StateSource {

    /** The state of an operation in progress. */
    AmountState INITIAL = new AmountState() {
    };

    /** Hands the report to the sender of its kind; false when none takes it. */
    boolean dispatch(PaymentCallback report);
}
