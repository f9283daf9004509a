// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * A trigger URI with its source and time.
 */
public class TriggerUri {

    public String uri;
    public int source;
    public long timestamp;
}
