// Replaces the networking library's HTTP answer cache under the name AppController uses: an OkHttp
// disk cache in the given folder, of the given size.
package httpclient;

import java.io.File;

/**
 * Disk cache of an HttpClient.
 */
public class Cache {

    public final okhttp3.Cache cache;

    public Cache(File directory, long maxSize) {
        this.cache = new okhttp3.Cache(directory, maxSize);
    }
}
