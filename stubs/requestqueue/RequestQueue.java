// Plain stand-in for the request library's cache dispatcher as a library branch of TaskRunnable
// (kind 18) reaches it: only its network queue. The working queue is dispatch.RequestQueue.
package requestqueue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

import network.NetworkRequest;

/**
 * The queue a request is put on to be sent.
 */
public class RequestQueue {

    public final BlockingQueue<NetworkRequest<?>> queue = new PriorityBlockingQueue<>();
}
