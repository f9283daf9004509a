// Plain stand-in for an internal of the Fabric kit library (analytics), as the library branch of
// app.transaction.TransactionController (its kit initialisation) reaches it; it does no work.
package pool;

import java.util.concurrent.LinkedBlockingQueue;

/** The queue of the kits' thread pool. */
public class TaskQueue extends LinkedBlockingQueue<Runnable> {
}
