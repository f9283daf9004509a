/*
 * Wraps a single AtomicReference that starts as null and is updated atomically.
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicReference;

public final class ContinuationHolder {
    public final AtomicReference reference;

    public ContinuationHolder() {
        this.reference = new AtomicReference(null);
    }
}
