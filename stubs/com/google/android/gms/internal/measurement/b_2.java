// Plain stand-in for an internal of the app-measurement library under its obfuscated name, as the
// library branches of the app's dispatch classes reach it; it does nothing harmful.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Objects;

/**
 * An event as the event filter sees it: name (a), time (b) and parameters (c).
 */
public class b_2 {

    public String a;
    public long b;
    public HashMap c;

    public b_2(String name, long timestamp, HashMap params) {
        this.a = name;
        this.b = timestamp;
        this.c = params;
    }

    @Override
    public b_2 clone() {
        return new b_2(a, b, new HashMap(c));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof b_2)) {
            return false;
        }
        b_2 event = (b_2) other;
        return Objects.equals(a, event.a) && b == event.b && Objects.equals(c, event.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
