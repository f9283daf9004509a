// Plain stand-in for the event transport library's metrics upload step, as the library branch of
// app.callbacks2.CallbackHandler reads its store.
package scheduling;

/** Uploads client metrics from a store. */
public class UploadTask {

    /** The event store (an eventstore.EventStore). */
    public Object store;
}
