// Plain stand-in for the work library's successful operation state, as the library branch of
// app.support.PaymentCallback settles its future with it.
package app.work;

import app.operation.AmountState;

/** The operation succeeded. */
public class CompletedState extends AmountState {
}
