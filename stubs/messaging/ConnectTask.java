// Plain stand-in for an internal of the push messaging library (its messenger connection and
// message registry), as the library branches of the app's dispatch classes (TaskRunnable,
// TaskRunner) reach it; it does nothing harmful.
package messaging;

/**
 * Sends the queued requests over the messenger connection; there are none.
 */
public class ConnectTask implements Runnable {

    public final ItemHolder holder;
    public final int kind;

    public ConnectTask(ItemHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
