// Replaces the request library's authentication failure error (HTTP 401 or 403) under the name
// g1.a_2. The three names of this failure (g1, api, errors) form one chain, so the error the queue
// delivers passes every caller's instanceof check.
package g1;

/**
 * Authentication failure error (HTTP 401 or 403).
 */
public class a_2 extends errors.ApiException {

    public a_2() {
    }

    public a_2(Throwable cause) {
        super(cause);
    }
}
