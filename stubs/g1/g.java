// Replaces the request library's network error (a failed answer without a body) under the name
// g1.g. The names g1.g and api.NetworkApiException form one chain.
package g1;

/**
 * Network error (a failed answer without a body).
 */
public class g extends errors.ApiException {

    public g() {
    }

    public g(Throwable cause) {
        super(cause);
    }
}
