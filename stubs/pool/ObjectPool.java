// Plain stand-in for the core library's simple object pool under the name a library branch of
// app.callbacks2.PaymentResponseHandler creates it: the real androidx Pools.SimplePool.
package pool;

import androidx.core.util.Pools;

/** A pool of reusable objects. */
public class ObjectPool<T> extends Pools.SimplePool<T> {

    public ObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
