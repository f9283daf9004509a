// Replaces Play services' Preconditions (the argument checks of com.google.android.gms.common) under
// the name the app's merged AlertBuilder uses.
package app.common;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
