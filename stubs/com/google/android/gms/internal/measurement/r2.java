// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

/**
 * The registry of modules the rule language can require.
 */
public class r2 {

    public final HashMap a = new HashMap();
    public final int kind;

    public r2(int kind) {
        this.kind = kind;
    }
}
