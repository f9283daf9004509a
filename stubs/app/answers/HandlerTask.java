// Plain stand-in for the answers kit's roll-over task, as the library branch of
// app.analytics.EventUploadManager submits it; it sends nothing.
package app.answers;

/** Tells a handler that the events file rolled over. */
public class HandlerTask implements Runnable {

    public final EventsHandler handler;
    public final int kind;

    public HandlerTask(EventsHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
