// Replaces the request library's no-connection error (the server could not be reached) under the
// name errors.NetworkException. The three names of this failure (g1, api, errors) form one chain,
// so the error the queue delivers passes every caller's instanceof check.
package errors;

/**
 * No-connection error (the server could not be reached).
 */
public class NetworkException extends api.NoConnectionException {

    public NetworkException() {
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
