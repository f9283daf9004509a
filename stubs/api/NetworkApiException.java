// Replaces the request library's network error (a failed answer without a body) under the name
// api.NetworkApiException. The names g1.g and api.NetworkApiException form one chain.
package api;

/**
 * Network error (a failed answer without a body).
 */
public class NetworkApiException extends g1.g {

    public NetworkApiException() {
    }

    public NetworkApiException(Throwable cause) {
        super(cause);
    }
}
