// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import app.transaction.k1_2;

/**
 * The shared cache of the settings provider (a).
 */
public final class w1 {

    public static k1_2 a;

    private w1() {
    }
}
