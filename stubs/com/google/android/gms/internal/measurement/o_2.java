// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful. (A value of the
// measurement rule language.)
package com.google.android.gms.internal.measurement;

/**
 * A value of the measurement rule language: as a number (a), as text (b), as a truth value (i).
 */
public interface o_2 {

    /** Undefined. */
    o_2 j = new s_2();
    /** Null. */
    o_2 k = new m_2();

    Double a();

    String b();

    Boolean i();
}
