// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

/**
 * A number value.
 */
public class h_2 implements o_2 {

    public final Double s;

    public h_2(Double value) {
        this.s = value == null ? Double.NaN : value;
    }

    @Override
    public Double a() {
        return s;
    }

    @Override
    public String b() {
        return String.valueOf(s);
    }

    @Override
    public Boolean i() {
        return !s.isNaN() && s != 0.0;
    }
}
