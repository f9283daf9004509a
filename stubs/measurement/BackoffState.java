// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * The backoff of an upload destination.
 */
public class BackoffState {

    public final Object owner;
    public int count = 1;
    public long next;

    public BackoffState(Object owner) {
        this.owner = owner;
        this.next = compute();
    }

    /** The next retry time: one minute per attempt from now. */
    public long compute() {
        return System.currentTimeMillis() + 60000L * count;
    }
}
