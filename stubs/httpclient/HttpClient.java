// Replaces the networking library's HTTP client under the names the app's callers use
// (httpclient.HttpClient; http.HttpClient's callers import this one): it is an OkHttp client.
package httpclient;

import okhttp3.OkHttpClient;

/**
 * An OkHttp client, built plain or from an HttpClientBuilder.
 */
public class HttpClient extends OkHttpClient {

    public HttpClient() {
        super();
    }

    public HttpClient(HttpClientBuilder builder) {
        super(builder.toOkHttpBuilder());
    }
}
