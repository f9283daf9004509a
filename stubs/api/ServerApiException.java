// Replaces the request library's server error (any other HTTP status outside 2xx) under the name
// api.ServerApiException. The three names of this failure (g1, api, errors) form one chain, so the
// error the queue delivers passes every caller's instanceof check.
package api;

/**
 * Server error (any other HTTP status outside 2xx).
 */
public class ServerApiException extends g1.l_2 {

    public ServerApiException() {
    }

    public ServerApiException(Throwable cause) {
        super(cause);
    }
}
