// Plain stand-in for the request library's parsed response under its obfuscated name (B1.c0_2).
package B1;

/**
 * A parsed response on its way to the listener.
 */
public class c0_2 {
}
