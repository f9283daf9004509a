// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import java.io.IOException;
import java.util.Map;

/**
 * Receives the reply of a measurement upload.
 */
public interface NetworkResponseCallback {

    void onNetworkResponse(String name, int status, IOException error, byte[] body, Map headers);
}
