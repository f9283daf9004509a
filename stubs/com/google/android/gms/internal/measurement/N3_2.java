// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

/**
 * A library check that has nothing to check.
 */
public final class N3_2 {

    private N3_2() {
    }

    public static void b() {
    }
}
