// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/**
 * A call expression: the name of the operation (s) and its arguments (t).
 */
public class p_2 implements o_2 {

    public final String s;
    public final ArrayList t;

    public p_2(String name, ArrayList args) {
        this.s = name;
        this.t = args;
    }

    @Override
    public Double a() {
        return Double.NaN;
    }

    @Override
    public String b() {
        return s;
    }

    @Override
    public Boolean i() {
        return true;
    }
}
