// Plain stand-in for the play-services argument checks, as the library branches of
// app.runner.TaskRunnable and app.callbacks.TaskCallable reach them.
package common;

import android.text.TextUtils;

/** Argument checks. */
public final class Preconditions {

    private Preconditions() {
    }

    /** The value; throws NullPointerException for null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /** The text; throws IllegalArgumentException for null or empty text. */
    public static String checkNotEmpty(String text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }
}
