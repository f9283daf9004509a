// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/**
 * An array value.
 */
public class e_2 implements o_2 {

    public final ArrayList<o_2> s = new ArrayList<>();

    /** The length. */
    public int k() {
        return s.size();
    }

    /** The element at the index, or undefined. */
    public o_2 l(int index) {
        o_2 value = index < s.size() ? s.get(index) : null;
        return value == null ? o_2.j : value;
    }

    @Override
    public Double a() {
        return Double.NaN;
    }

    @Override
    public String b() {
        return s.toString();
    }

    @Override
    public Boolean i() {
        return true;
    }
}
