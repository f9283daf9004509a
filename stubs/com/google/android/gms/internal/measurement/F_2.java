// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

/**
 * An event filter; it applies to no event.
 */
public class F_2 {

    public final c_2 c = new c_2();

    public boolean b(b_2 event) throws Q_2 {
        return false;
    }
}
