// Plain stand-in for the library state classes (renamed menuAdapter.State and its kinds) that the
// library branch of app.callbacks3.ResponseHandler compares.
package menuAdapter;

/**
 * A state with a priority; a running state is replaced only by one of higher priority.
 */
public abstract class State {
    public final int priority;

    protected State(int priority) {
        this.priority = priority;
    }
}
