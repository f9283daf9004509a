// Replaces the request library's cache dispatcher thread (Volley-style) under the name
// AppController uses: it takes requests from the cache queue and, as the answer cache holds no
// usable answer, passes them on to the network queue.
package dispatch;

import android.os.Handler;
import android.os.Process;

import java.util.concurrent.BlockingQueue;

import network.NetworkRequest;

import networking.Network;

/**
 * The thread that serves requests from the answer cache or forwards them to the network.
 */
public class CacheDispatcher extends Thread {

    public final BlockingQueue<NetworkRequest<?>> cacheQueue;
    public final BlockingQueue<NetworkRequest<?>> networkQueue;
    public final Network cache;
    public final Handler delivery;
    public volatile boolean quit;

    public CacheDispatcher(BlockingQueue cacheQueue, BlockingQueue networkQueue, Network cache, Handler delivery) {
        super("CacheDispatcher");
        setDaemon(true);
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    /** Stops the thread, also when it waits on the queue. */
    public void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            NetworkRequest<?> request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            request.addMarker("cache-queue-take");
            if (request.isCanceled()) {
                request.finish("cache-discard-canceled");
                continue;
            }
            // A cache hit goes on to the network too; Volley delivers a fresh cached answer
            // without a network request.
            if (cache.get(request.getCacheKey()) == null) {
                request.addMarker("cache-miss");
            }
            networkQueue.add(request);
        }
    }
}
