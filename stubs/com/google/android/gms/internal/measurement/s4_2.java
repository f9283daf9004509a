// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

/**
 * The require function of the rule language, over a module registry.
 */
public class s4_2 extends n_2 {

    public final r2 registry;

    public s4_2(r2 registry) {
        this.registry = registry;
    }
}
