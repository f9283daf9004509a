// Replaces the request library's answer listener (its obfuscated name, g1.k_2): a queued request
// hands its answer text to it on the main thread. The app's other names for this listener extend it.
package g1;

/**
 * Receives the answer of a request that succeeded.
 */
public interface k_2 {

    void q(String response);
}
