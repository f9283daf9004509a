// Plain stand-in for an internal of the request builder library (its response task and future), as
// the library branches of TaskRunnable reach it; the working request is app.tasks.ResponseBuilder.
package response;

import callback.ResponseListener;

/**
 * A request of the request builder library with its listener.
 */
public class ResponseTask {

    public ResponseListener listener;
    public boolean delivered;
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
