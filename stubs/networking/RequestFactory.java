// Replaces the request builder library's entry point (AndroidNetworking.post) under the name
// MainActivity uses: a new app.tasks.ConfigBuilder for a POST to the URL.
package networking;

import app.tasks.ConfigBuilder;

import java.util.HashMap;

/**
 * Starts a request.
 */
public final class RequestFactory {

    private RequestFactory() {
    }

    /** A POST request to the URL with empty header and field maps. */
    public static ConfigBuilder newRequest(String url) {
        ConfigBuilder builder = new ConfigBuilder();
        builder.code = 1;
        // Medium priority, as the library sets it.
        builder.flags = 2;
        builder.name = url;
        builder.headers = new HashMap();
        builder.options = new HashMap();
        builder.extras = new HashMap();
        builder.cookies = new HashMap();
        builder.fields = new HashMap();
        return builder;
    }
}
