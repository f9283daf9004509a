// Replaces the request library's no-connection error (the server could not be reached) under the
// name api.NoConnectionException. The three names of this failure (g1, api, errors) form one chain,
// so the error the queue delivers passes every caller's instanceof check.
package api;

/**
 * No-connection error (the server could not be reached).
 */
public class NoConnectionException extends g1.h_2 {

    public NoConnectionException() {
    }

    public NoConnectionException(Throwable cause) {
        super(cause);
    }
}
