// Plain stand-in for the data store library's first-read block under the name a library branch of
// app.callbacks2.PaymentResponseHandler creates it.
package datastore;

/** The work done under the store's lock on its first read: reading the data. */
public class InitLockBlock {

    public final StoreImpl store;
    public final Object initializer;
    public final Object continuation;

    public InitLockBlock(StoreImpl store, Object initializer, Object continuation) {
        this.store = store;
        this.initializer = initializer;
        this.continuation = continuation;
    }
}
