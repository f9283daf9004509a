// Replaces the request library's server error (any other HTTP status outside 2xx) under the name
// g1.l_2. The three names of this failure (g1, api, errors) form one chain, so the error the queue
// delivers passes every caller's instanceof check.
package g1;

/**
 * Server error (any other HTTP status outside 2xx).
 */
public class l_2 extends errors.ApiException {

    public l_2() {
    }

    public l_2(Throwable cause) {
        super(cause);
    }
}
