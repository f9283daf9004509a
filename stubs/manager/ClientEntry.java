// Plain stand-in for an internal of the Play services client library (connections and sign-in), as
// the library branches of the app's dispatch classes (TaskRunnable, TaggedListener) reach it; it
// keeps values and does nothing else.
package manager;

import com.google.android.gms.common.b_2;

/**
 * A connected API client of the client manager.
 */
public class ClientEntry {

    public void onConnectionFailed(b_2 result, Exception cause) {
    }
}
