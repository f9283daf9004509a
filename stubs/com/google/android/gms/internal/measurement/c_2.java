// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/**
 * The event filter's work: the event as given (a), as edited (b) and the events it created (c).
 */
public class c_2 {

    public b_2 a;
    public b_2 b;
    public final ArrayList c = new ArrayList();
}
