// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * A feature flag with its default value.
 */
public class SessionController {

    public final String name;
    public final Object defaultValue;

    public SessionController(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The flag's value; always the default. */
    public Object get(Object override) {
        return defaultValue;
    }
}
