// Replaces the request library's authentication failure error (HTTP 401 or 403) under the name
// errors.ServerException. The three names of this failure (g1, api, errors) form one chain, so the
// error the queue delivers passes every caller's instanceof check.
package errors;

/**
 * Authentication failure error (HTTP 401 or 403).
 */
public class ServerException extends api.AuthFailureException {

    public ServerException() {
    }

    public ServerException(Throwable cause) {
        super(cause);
    }
}
