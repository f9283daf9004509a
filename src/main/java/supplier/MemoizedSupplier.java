/*
 * Calls a delegate once, on the first get, and returns that same result on every later call from
 * any thread.
 */
package supplier;

import com.google.android.gms.internal.measurement.K1_2;

import java.io.Serializable;

public final class MemoizedSupplier implements Supplier, Serializable {

    public final Supplier delegate;

    /**
     * Transient, so a deserialized copy starts uninitialized and calls the delegate again.
     */
    public transient volatile boolean initialized;

    // "value" does not need to be volatile; visibility piggy-backs
    // on volatile read of "initialized".
    public transient Object value;

    public MemoizedSupplier(K1_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // The flag is written after value, so a thread that sees it true also sees value. Only the
        // first thread into the lock calls the delegate.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Object t = delegate.get();
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        return "Suppliers.memoize(" + (initialized ? "<supplier that returned " + value + ">" : delegate) + ")";
    }

}
