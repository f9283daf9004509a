// Plain stand-in for an internal of the Play services client library (connections and sign-in), as
// the library branches of the app's dispatch classes (TaskRunnable, TaggedListener) reach it; it
// keeps values and does nothing else.
package client;

/**
 * A client of a remote service.
 */
public class BaseClient {

    public Object service;

    /** The service's interface, once connected. */
    public Object getService() {
        // Gives whatever was stored, even null, while the Play services client throws when it is
        // not connected.
        return service;
    }
}
