// Replaces the request library's answer cache (Volley-style disk cache) under the name AppController
// uses. The app's SOAP answers carry no cache lifetime, so no answer is ever served from it: every
// request goes to the network.
package networking;

/**
 * The answer cache of the request queue.
 */
public class Network {

    /** Gives the cache's folder. */
    public final ResponseDelivery directorySupplier;

    public Network(ResponseDelivery directorySupplier) {
        this.directorySupplier = directorySupplier;
    }

    /** The stored answer for a cache key; none is stored. */
    public Object get(String cacheKey) {
        // Always null, unlike Volley's DiskBasedCache.
        return null;
    }
}
