// Plain stand-in for the request library's request under its obfuscated name (h1.g), as library
// branches read it: w is its lock, C whether its response was delivered, a(marker) records an
// event of its life.
package h1;

/**
 * A request of the request library.
 */
public class g {

    public final Object w = new Object();
    public boolean C;

    /** Records an event of the request's life. */
    public void a(String marker) {
    }
}
