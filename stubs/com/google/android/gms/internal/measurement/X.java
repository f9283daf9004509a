// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * The measurement start data: start time (s), consent bundle (y) and origin (w).
 */
public class X {

    public long s;
    public Bundle y;
    public String w;
}
