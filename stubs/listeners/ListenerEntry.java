// Plain stand-in for a library listener registration (a listener with the last value it was
// told), as the library branch of app.runner.TaskRunnable notifies it.
package listeners;

/** A registered listener and the last value it was told. */
public abstract class ListenerEntry {

    public Object listener;
    public Object value;

    /** Tells the listener the value. */
    public abstract void notifyListener(Object listener, Object value);
}
