// Plain stand-in for an internal of the push messaging library (its messenger connection and
// message registry), as the library branches of the app's dispatch classes (TaskRunnable,
// TaskRunner) reach it; it does nothing harmful.
package messaging;

import android.util.SparseArray;

/**
 * The messenger connection: its state, messenger, requests by id and client.
 */
public class ItemHolder {

    public int state;
    public Object messenger;
    public final SparseArray requests = new SparseArray();
    public final Client client = new Client();

    public void fail(int code, String reason) {
        state = 4;
    }

    public void finishIfIdle() {
    }

    /** The messenger client and the executor of its work. */
    public static class Client {

        public Object executor;
    }
}
