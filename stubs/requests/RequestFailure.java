// Plain stand-in for an internal of the push messaging library (its messenger connection and
// message registry), as the library branches of the app's dispatch classes (TaskRunnable,
// TaskRunner) reach it; it does nothing harmful.
package requests;

/**
 * A failed request of the messenger connection.
 */
public class RequestFailure extends Exception {

    public RequestFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
