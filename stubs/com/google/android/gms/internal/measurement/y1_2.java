// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branch of app.callbacks2.PaymentResponseHandler reaches it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

/** Turns a rule element into a value. */
public final class y1_2 {

    private y1_2() {
    }

    /** The value of the element: undefined (the stand-in elements carry none). */
    public static o_2 Z(v1_2 element) {
        return o_2.j;
    }
}
