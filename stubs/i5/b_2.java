// Plain stand-in for an internal constant of the HTTP client library under its obfuscated name
// (i5.b_2.d), which the no-argument constructor of app.recharge2.ResponseHandler keeps as its
// target: an empty value.
package i5;

/**
 * Holder of the library constant.
 */
public final class b_2 {

    /** An empty value. */
    public static final Object d = new Object();

    private b_2() {
    }
}
