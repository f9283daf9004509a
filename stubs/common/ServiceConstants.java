// Plain stand-in for an internal of the Play services client library (connections and sign-in), as
// the library branches of the app's dispatch classes (TaskRunnable, TaggedListener) reach it; it
// keeps values and does nothing else.
package common;

/**
 * Constants of the Play services client.
 */
public final class ServiceConstants {

    /** The client library's version code. */
    public static final int CODE = 0;

    private ServiceConstants() {
    }
}
