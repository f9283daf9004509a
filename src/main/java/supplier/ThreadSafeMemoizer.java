/*
 * Memoizes a delegate's first result as MemoizedSupplier does, but drops the delegate afterwards.
 * delegate must be assigned before the first get, since there is no constructor to set it.
 */
package supplier;

import java.util.Objects;

public final class ThreadSafeMemoizer implements Supplier {

    public volatile Supplier delegate;

    public volatile boolean initialized;

    public Object value;

    @Override
    public final Object get() {
        // A 2-field variant of Double Checked Locking.
        if (!initialized)
            synchronized (this) {
                if (!initialized) {
                    // Throws NullPointerException if delegate was never assigned.
                    Object t = Objects.requireNonNull(delegate).get();
                    value = t;
                    initialized = true;
                    // Release the delegate to GC.
                    delegate = null;
                    return t;
                }
            }
        return value;
    }

    @Override
    public final String toString() {
        // A null delegate means the value has already been computed, so the value is shown
        // instead.
        Object delegate = this.delegate;
        if (delegate == null)
            delegate = "<supplier that returned " + value + ">";
        return "Suppliers.memoize(" + delegate + ")";
    }

}
