// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An event waiting for its default values.
 */
public class EventHolder {

    public final AtomicReference<Object> supplier = new AtomicReference<>();
}
