// Plain stand-in for an internal of the Play services client library (connections and sign-in), as
// the library branches of the app's dispatch classes (TaskRunnable, TaggedListener) reach it; it
// keeps values and does nothing else.
package manager;

/**
 * A result waiting to be handled.
 */
public class ConnectionHandler {

    public Object result;
}
