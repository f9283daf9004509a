// Plain stand-in for the request library's post-delivery action under its obfuscated name (h3.a_2).
package h3;

/**
 * Runs after a response is delivered.
 */
public interface a_2 extends Runnable {
}
