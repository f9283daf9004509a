// Plain stand-in for an internal of the HTTP client library (OkHttp's connection route and
// address), as a library branch of EventUploadManager reaches it; the app's requests use the real
// OkHttp client.
package app.http;

import java.net.ProxySelector;
import okhttp3.HttpUrl;

/**
 * The address of a server: its URL and the proxy selector used for it.
 */
public class Address {

    public final HttpUrl url;
    public final ProxySelector proxySelector;

    public Address(HttpUrl url, ProxySelector proxySelector) {
        this.url = url;
        this.proxySelector = proxySelector;
    }
}
