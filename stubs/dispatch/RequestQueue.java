// Replaces the request library's request queue (Volley-style) under the name the app's callers use.
// AppController.addToRequestQueue and getRequestQueue reach its fields directly: the set of current
// requests, the sequence counter, the cache and network queues, the dispatcher threads, the answer
// cache (network), the HTTP sender (delivery) and the main-thread handler (responseHandler).
package dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import network.NetworkRequest;

import networking.Network;
import networking.ResponseDelivery;

/**
 * Holds the requests in flight and the queues the dispatcher threads take them from.
 */
public class RequestQueue {

    /** Number of network dispatcher threads. */
    public static final int NETWORK_THREAD_POOL_SIZE = 4;

    public final Set<NetworkRequest<?>> currentRequests = new HashSet<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final PriorityBlockingQueue<NetworkRequest<?>> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<NetworkRequest<?>> networkQueue = new PriorityBlockingQueue<>();
    /** The answer cache. */
    public final Network network;
    /** Sends a request over HTTP. */
    public final ResponseDelivery delivery;
    /** Runs the listeners on the main thread. */
    public final Handler responseHandler;
    public final NetworkDispatcher[] networkDispatchers;
    public CacheDispatcher cacheDispatcher;

    public RequestQueue(Network cache, ResponseDelivery sender) {
        this.network = cache;
        this.delivery = sender;
        this.responseHandler = new Handler(Looper.getMainLooper());
        this.networkDispatchers = new NetworkDispatcher[NETWORK_THREAD_POOL_SIZE];
    }

    /** Called after a request was added; nothing in the app listens for queue events. */
    public void onRequestQueued() {
    }

    /** Cancels every request in flight that carries the tag (the name some callers use). */
    public void logRequest(Object tag) {
        cancelAll(tag);
    }

    /** Cancels every request in flight that carries the tag (the library's obfuscated name). */
    public void a(Object tag) {
        cancelAll(tag);
    }

    /** Cancels every request in flight that carries the tag. */
    public void cancelAll(Object tag) {
        synchronized (currentRequests) {
            for (NetworkRequest<?> request : currentRequests) {
                // Tags match by equals here; Volley matches by identity and rejects a null tag
                // with IllegalArgumentException, where this throws NullPointerException.
                if (tag.equals(request.tag)) {
                    request.cancel();
                }
            }
        }
    }

    /** Forgets a finished request. */
    public void finish(NetworkRequest<?> request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
    }
}
