// Replaces the networking library's HTTP client builder under the names the app's callers use
// (httpclient.HttpClientBuilder; http.HttpClientBuilder's callers import this one): it starts from
// an existing client and sets the answer cache, the proxy and the time limits of an OkHttp client.
package httpclient;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Settings of a new HttpClient.
 */
public class HttpClientBuilder {

    public final OkHttpClient.Builder builder;
    public Cache cache;
    public Proxy proxy;

    public HttpClientBuilder(OkHttpClient client) {
        this.builder = client.newBuilder();
    }

    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder writeTimeout(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        return this;
    }

    public HttpClientBuilder setConnectTimeout(long timeout, TimeUnit unit) {
        return connectTimeout(timeout, unit);
    }

    public HttpClientBuilder setReadTimeout(long timeout, TimeUnit unit) {
        return readTimeout(timeout, unit);
    }

    public HttpClientBuilder setWriteTimeout(long timeout, TimeUnit unit) {
        return writeTimeout(timeout, unit);
    }

    /** The OkHttp builder with the cache and proxy fields applied. */
    OkHttpClient.Builder toOkHttpBuilder() {
        builder.cache(cache == null ? null : cache.cache);
        builder.proxy(proxy);
        return builder;
    }
}
