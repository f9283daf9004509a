// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

/**
 * An object value: named members.
 */
public class l_2 implements o_2 {

    public final HashMap<String, o_2> s = new HashMap<>();

    /** The member of that name, or undefined. */
    public o_2 h(String name) {
        o_2 value = s.get(name);
        return value == null ? o_2.j : value;
    }

    @Override
    public Double a() {
        return Double.NaN;
    }

    @Override
    public String b() {
        return "[object Object]";
    }

    @Override
    public Boolean i() {
        return true;
    }
}
