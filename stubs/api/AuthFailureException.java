// Replaces the request library's authentication failure error (HTTP 401 or 403) under the name
// api.AuthFailureException. The three names of this failure (g1, api, errors) form one chain, so
// the error the queue delivers passes every caller's instanceof check.
package api;

/**
 * Authentication failure error (HTTP 401 or 403).
 */
public class AuthFailureException extends g1.a_2 {

    public AuthFailureException() {
    }

    public AuthFailureException(Throwable cause) {
        super(cause);
    }
}
