// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

/**
 * A text value.
 */
public class r_2 implements o_2 {

    public final String s;

    public r_2(String value) {
        this.s = value == null ? "" : value;
    }

    @Override
    public Double a() {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public String b() {
        return s;
    }

    @Override
    public Boolean i() {
        return !s.isEmpty();
    }
}
