// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * A stored time.
 */
public class SessionStamp {

    public long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
