package androidx.fragment.app;

import android.util.Log;

/**
 * The app's outlined string and log helpers: the shrinker folded repeated "append, then log or
 * return" sequences of the app's code into these static methods. Not part of AndroidX; the
 * package is the one the callers import.
 */
public final class W_2 {

    private W_2() {
    }

    /** Appends {@code value} to {@code sb} and logs the text under {@code tag} at debug level. */
    public static void s(Object value, String tag, StringBuilder sb) {
        sb.append(value);
        // Log.d writes the whole builder, including anything appended before this call.
        Log.d(tag, sb.toString());
    }

    /** Appends {@code code} to {@code sb} and logs the text under {@code tag} at debug level. */
    public static void t(StringBuilder sb, int code, String tag) {
        // code is appended as decimal digits; for example, 404 gives "404".
        sb.append(code);
        Log.d(tag, sb.toString());
    }

    /** Appends {@code a} and then {@code b} to {@code sb} and returns its text. */
    public static String m(Object a, String b, StringBuilder sb) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** Appends {@code a}, {@code b}, {@code c} and {@code d} to {@code sb}, in that order. */
    public static void r(Object a, String b, Object c, String d, StringBuilder sb) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /** {@code prefix} followed by {@code value}. */
    public static String k(int value, String prefix) {
        // This is plain concatenation. A null prefix gives "null" before the value, so "null5" for
        // 5.
        return prefix + value;
    }

    /** {@code prefix} followed by {@code value}. */
    public static String v(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * What is left of a cast to a type the shrinker removed (no instance of it can exist): the
     * callers throw right after, on a path that is never taken.
     */
    public static void w(Object value) {
    }

    /** Linear step: {@code (a - b) * c + d}. */
    public static float i(float a, float b, float c, float d) {
        // Example: a=3, b=1, c=2, d=5 gives (3 - 1) * 2 + 5 = 9.
        return (a - b) * c + d;
    }
}
