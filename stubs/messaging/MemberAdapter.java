// Plain stand-in for an internal of the push messaging library (its messenger connection and
// message registry), as the library branches of the app's dispatch classes (TaskRunnable,
// TaskRunner) reach it; it does nothing harmful.
package messaging;

/**
 * A request over the messenger connection.
 */
public class MemberAdapter {

    public int requestId;
    public Exception failure;

    public void fail(Exception failure) {
        this.failure = failure;
    }
}
