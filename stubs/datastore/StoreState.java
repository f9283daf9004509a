// Plain stand-in for the data store library's state under the name a library branch of
// app.callbacks2.PaymentResponseHandler reaches it.
package datastore;

/** A state of the store: its data, or none. */
public class StoreState {

    public final Object value;

    public StoreState(Object value) {
        this.value = value;
    }
}
