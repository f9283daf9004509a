// Replaces the request library's no-connection error (the server could not be reached) under the
// name g1.h_2. The three names of this failure (g1, api, errors) form one chain, so the error the
// queue delivers passes every caller's instanceof check.
package g1;

/**
 * No-connection error (the server could not be reached).
 */
public class h_2 extends errors.ApiException {

    public h_2() {
    }

    public h_2(Throwable cause) {
        super(cause);
    }
}
