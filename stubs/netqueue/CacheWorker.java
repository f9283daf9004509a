// Plain stand-in for the request library's cache dispatcher as a library branch of
// PaymentResponseHandler reaches it (quit). The working one is dispatch.CacheDispatcher.
package netqueue;

/**
 * A cache worker that has nothing to stop.
 */
public class CacheWorker {

    /**
     * Does nothing here; Volley's CacheDispatcher.quit interrupts its thread.
     */
    public void quit() {
    }
}
