// Plain stand-in for an internal of the HTTP client library (OkHttp's connection route and
// address), as a library branch of EventUploadManager reaches it; the app's requests use the real
// OkHttp client.
package app.http;

import java.net.Proxy;

/**
 * A route to a server: the proxy it goes through.
 */
public class Route {

    public final Proxy proxy;

    public Route(Proxy proxy) {
        this.proxy = proxy;
    }
}
