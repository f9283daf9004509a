// Plain stand-in for an internal of the Fabric kit library (analytics), as the library branch of
// app.transaction.TransactionController (its kit initialisation) reaches it; it does no work.
package pool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The kits' thread pool. */
public class PriorityExecutor extends ThreadPoolExecutor {
    public static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors() + 1;
    public static final int MAX_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;

    public PriorityExecutor(int corePoolSize, int maxPoolSize, long keepAlive, TimeUnit unit, TaskQueue queue, ThreadFactory threadFactory) {
        super(corePoolSize, maxPoolSize, keepAlive, unit, queue, threadFactory);
    }
}
