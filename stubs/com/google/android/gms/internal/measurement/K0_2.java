// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

/**
 * An event filter configuration; it has no rules.
 */
public class K0_2 {

    public int p() {
        return 0;
    }
}
