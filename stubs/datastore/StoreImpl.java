// Plain stand-in for the data store library's store under the name a library branch of
// app.callbacks2.PaymentResponseHandler reaches it: an in-memory store of one value.
package datastore;

/** A store holding one value in memory. */
public class StoreImpl {

    /** The cached state of the store. */
    public final Cache inMemoryCache = new Cache();

    /** The coordinator that runs blocks under the store's lock. */
    public Coordinator coordinator() {
        return new Coordinator();
    }

    /** Reads the store's data; here the cached state (none when unread). */
    public static Object readDataOrHandleCorruption(StoreImpl store, boolean hasWriteLock) {
        StoreState state = store.inMemoryCache.current;
        return state == null ? new StoreState(null) : state;
    }

    /** Runs blocks under one lock. */
    public static class Coordinator {

        public synchronized Object lock(InitLockBlock block) {
            return readDataOrHandleCorruption(block.store, true);
        }
    }

    /** The cached state. */
    public static class Cache {

        public StoreState current;

        public synchronized StoreState tryUpdate(StoreState state) {
            current = state;
            return state;
        }
    }
}
