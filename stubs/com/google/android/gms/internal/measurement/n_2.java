// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import java.util.List;

/**
 * A function value; calling it gives undefined.
 */
public class n_2 implements o_2 {

    public o_2 c(Object scope, List args) {
        return o_2.j;
    }

    @Override
    public Double a() {
        return Double.NaN;
    }

    @Override
    public String b() {
        return "function";
    }

    @Override
    public Boolean i() {
        return true;
    }
}
