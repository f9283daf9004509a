// Replaces the request library's base error (its obfuscated name, g1.n_2), which error listeners
// receive; errors.ApiException and every failure kind below it extend this class.
package g1;

/**
 * Base of every error a queued request can end with.
 */
public class n_2 extends Exception {

    public n_2() {
    }

    public n_2(String message) {
        super(message);
    }

    public n_2(Throwable cause) {
        super(cause);
    }
}
