// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * The install referrer request of a package.
 */
public class ReferrerHolder {

    public String packageName;
    public Connection connection;

    /** The connection to the install referrer service. */
    public static class Connection {

        public AppMeasurementImpl measurement;
    }
}
