// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

/**
 * A failure reading the settings provider.
 */
public class z1_2 extends Exception {

    public z1_2(String message) {
        super(message);
    }

    public z1_2(String message, Throwable cause) {
        super(message, cause);
    }
}
