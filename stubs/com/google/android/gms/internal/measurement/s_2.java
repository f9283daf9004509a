// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

/**
 * The undefined value.
 */
public class s_2 implements o_2 {

    @Override
    public Double a() {
        return Double.NaN;
    }

    @Override
    public String b() {
        return "undefined";
    }

    @Override
    public Boolean i() {
        return false;
    }
}
