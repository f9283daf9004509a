// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/**
 * A group of operations of the rule language (a_3); running one gives undefined.
 */
public class t_2 {

    public final int kind;
    public final ArrayList a_3 = new ArrayList();

    public t_2(int kind) {
        this.kind = kind;
    }

    public o_2 a(String name, Object scope, ArrayList args) {
        return o_2.j;
    }
}
