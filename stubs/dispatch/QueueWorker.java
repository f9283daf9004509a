// Plain stand-in for the coroutine library's limited dispatcher, as a library branch of
// TaskRunnable (kind 17) reaches it: the dispatcher it runs on (dispatcher) and its next queued
// task (nextTask). Nothing in the app creates one.
package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Queues tasks for a dispatcher.
 */
public class QueueWorker extends CoroutineDispatcher {

    public final CoroutineDispatcher dispatcher;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public QueueWorker(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** The next queued task, or null. */
    public Runnable nextTask() {
        return queue.poll();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Only queues; the kotlinx limited dispatcher also starts a worker on its underlying
        // dispatcher.
        queue.add(block);
    }
}
