// Plain stand-in for the work library's operation state (Operation.State), as the library branch
// of app.support.PaymentCallback (the work operation) publishes it.
package app.operation;

/** The state of a work operation. */
public abstract class AmountState {
}
