// Replaces the request library's network dispatcher thread (Volley-style) under the name
// AppController uses: it takes requests from the network queue, sends each over HTTP and posts its
// answer or error to the main thread.
package dispatch;

import android.os.Handler;
import android.os.Process;

import errors.ApiException;

import java.util.concurrent.BlockingQueue;

import network.NetworkRequest;

import networking.Network;
import networking.ResponseDelivery;

/**
 * One of the threads that send requests.
 */
public class NetworkDispatcher extends Thread {

    public final BlockingQueue<NetworkRequest<?>> queue;
    public final ResponseDelivery network;
    public final Network cache;
    public final Handler delivery;
    public volatile boolean quit;

    public NetworkDispatcher(BlockingQueue queue, ResponseDelivery network, Network cache, Handler delivery) {
        super("NetworkDispatcher");
        setDaemon(true);
        this.queue = queue;
        this.network = network;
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
                request = queue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    Thread.currentThread().interrupt();
                    return;
                }
                continue;
            }
            processRequest(request);
        }
    }

    private void processRequest(final NetworkRequest<?> request) {
        request.addMarker("network-queue-take");
        if (request.isCanceled()) {
            request.finish("network-discard-cancelled");
            return;
        }
        String answer = null;
        ApiException error = null;
        try {
            answer = network.performRequest(request);
            request.addMarker("network-http-complete");
        } catch (ApiException e) {
            error = e;
        } catch (RuntimeException e) {
            error = new ApiException(e);
        }
        // Here the answer text is delivered as it came back, with no parse step and no write to
        // the cache, unlike Volley, which parses the network response and stores it in the cache
        // when the request should be cached.
        final String response = answer;
        final ApiException failure = error;
        request.responseDelivered = true;
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) {
                    request.finish("canceled-at-delivery");
                    return;
                }
                if (failure == null) {
                    request.deliverResponse(response);
                } else {
                    request.deliverError(failure);
                }
                request.finish("done");
            }
        });
    }
}
