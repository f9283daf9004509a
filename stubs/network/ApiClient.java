// Replaces the request builder library's entry point (AndroidNetworking.post) under the name
// NPAdharpay uses: a new app.tasks.ConfigBuilder for a POST to the URL.
package network;

import app.tasks.ConfigBuilder;

import networking.RequestFactory;

/**
 * Starts a request.
 */
public final class ApiClient {

    private ApiClient() {
    }

    public static ConfigBuilder request(String url) {
        return RequestFactory.newRequest(url);
    }
}
