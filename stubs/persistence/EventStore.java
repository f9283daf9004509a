// Plain stand-in for the event transport library's event store, as the library branch of
// app.callbacks2.PaymentResponseHandler passes it to the upload scheduler.
package persistence;

/** A store of events waiting for upload. */
public interface EventStore {
}
