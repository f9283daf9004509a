// Plain stand-in for an internal of the request builder library (its response task and future), as
// the library branches of TaskRunnable reach it; the working request is app.tasks.ResponseBuilder.
package request;

/**
 * A response of the request builder library, and the callback of a future: its owner (host) and
 * value.
 */
public class FutureCallback {

    public Object host;
    public Object value;
    public Throwable failure;
    public boolean succeeded;

    public void onSuccess() {
        succeeded = true;
    }

    public void onFailure(Throwable failure) {
        this.failure = failure;
    }
}
