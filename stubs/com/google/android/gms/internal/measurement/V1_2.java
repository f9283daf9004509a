// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

/**
 * An event handed to the rules.
 */
public class V1_2 {

    public final c_2 event;

    public V1_2(c_2 event) {
        this.event = event;
    }
}
