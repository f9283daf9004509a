// Replaces the request library's timeout error (no answer within the retry policy's time) under the
// name api.TimeoutApiException. The three names of this failure (g1, api, errors) form one chain,
// so the error the queue delivers passes every caller's instanceof check.
package api;

/**
 * Timeout error (no answer within the retry policy's time).
 */
public class TimeoutApiException extends g1.m_2 {

    public TimeoutApiException() {
    }

    public TimeoutApiException(Throwable cause) {
        super(cause);
    }
}
