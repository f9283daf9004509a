// Replaces the networking library's holder of its shared HTTP client (set by AppController) under
// the name the app uses. Every request of the app, from the request queue and from the request
// builder (app.tasks.ResponseBuilder), goes over HTTP through execute here.
package netlib;

import httpclient.HttpClient;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The shared HTTP client and the one place requests are sent.
 */
public final class HttpClients {

    /** The client a request uses when it names none of its own. */
    public static HttpClient client = new HttpClient();

    private HttpClients() {
    }

    /** Sends the request with the given client and returns the reply (service.url: ServiceUrl). */
    public static Response execute(OkHttpClient httpClient, Request request) throws IOException {
        return httpClient.newCall(ServiceUrl.rewrite(request)).execute();
    }
}
