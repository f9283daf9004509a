// Plain stand-in for the play-services argument checks, as the library copy app.prefs.SigninPrefs
// reaches them.
package app.common;

/** Argument checks. */
public final class Checks {

    private Checks() {
    }

    /** The value; throws NullPointerException for null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
