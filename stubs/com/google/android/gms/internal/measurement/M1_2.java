// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

/**
 * A feature flag: owner, name, default value and kind (0 long, 1 boolean, 3 text).
 */
public class M1_2 {

    /** The shared defaults. */
    public static Object g;

    public final Object owner;
    public final String name;
    public final Object defaultValue;
    public final int kind;

    public M1_2(Object owner, String name, Object defaultValue, int kind) {
        this.owner = owner;
        this.name = name;
        this.defaultValue = defaultValue;
        this.kind = kind;
    }
}
