// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

/**
 * A truth value.
 */
public class f_2 implements o_2 {

    public final Boolean s;

    public f_2(Boolean value) {
        this.s = Boolean.TRUE.equals(value);
    }

    @Override
    public Double a() {
        return s ? 1.0 : 0.0;
    }

    @Override
    public String b() {
        return String.valueOf(s);
    }

    @Override
    public Boolean i() {
        return s;
    }
}
