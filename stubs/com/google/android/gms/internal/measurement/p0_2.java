// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

/**
 * The analytics client: b runs a logging task, which here does nothing.
 */
public class p0_2 {

    public void b(Runnable task) {
    }
}
