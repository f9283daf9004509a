// Replaces the request library's error listener (its obfuscated name, g1.j_2): a queued request
// hands its error to it on the main thread. The app's other names for this listener extend it.
package g1;

/**
 * Receives the error of a request that failed.
 */
public interface j_2 {

    void k(n_2 error);
}
