// Replaces the request library's server error (any other HTTP status outside 2xx) under the name
// errors.TimeoutException. The three names of this failure (g1, api, errors) form one chain, so the
// error the queue delivers passes every caller's instanceof check.
package errors;

/**
 * Server error (any other HTTP status outside 2xx).
 */
public class TimeoutException extends api.ServerApiException {

    public TimeoutException() {
    }

    public TimeoutException(Throwable cause) {
        super(cause);
    }
}
