// The HTTP client library's connection route under the name the library copy
// app.transaction.TaggedDelegate (the route database) uses: the same as app.http.Route.
package http;

import java.net.Proxy;

/** A route to a server. */
public class Route extends app.http.Route {

    public Route(Proxy proxy) {
        super(proxy);
    }
}
