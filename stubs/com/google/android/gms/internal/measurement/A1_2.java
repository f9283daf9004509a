// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import android.content.res.Configuration;
import android.graphics.Typeface;

/**
 * Small checks of the library.
 */
public final class A1_2 {

    private A1_2() {
    }

    /** Throws with the message when the reference is null. */
    public static void e(String message, Object reference) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    /** A typeface adjusted to the configuration's font weight; none is needed, so null. */
    public static Typeface u(Configuration configuration, Typeface typeface) {
        return null;
    }
}
