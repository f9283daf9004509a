// Replaces the request library's timeout error (no answer within the retry policy's time) under the
// name errors.ResponseException. The three names of this failure (g1, api, errors) form one chain,
// so the error the queue delivers passes every caller's instanceof check.
package errors;

/**
 * Timeout error (no answer within the retry policy's time).
 */
public class ResponseException extends api.TimeoutApiException {

    public ResponseException() {
    }

    public ResponseException(Throwable cause) {
        super(cause);
    }
}
