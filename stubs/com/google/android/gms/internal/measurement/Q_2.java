// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

/**
 * An error of the event filter.
 */
public class Q_2 extends Exception {

    public Q_2(String message) {
        super(message);
    }
}
