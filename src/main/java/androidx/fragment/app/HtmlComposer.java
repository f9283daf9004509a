package androidx.fragment.app;

/**
 * The app's outlined HTML-building helpers (receipt pages): append parts to a builder and,
 * for the last part, return the page text. Not part of AndroidX.
 */
public final class HtmlComposer {

    private HtmlComposer() {
    }

    /** Appends {@code a}, {@code b}, {@code c} and {@code d} to {@code sb}, in that order. */
    public static void appendParts(Object a, String b, Object c, String d, StringBuilder sb) {
        // A null part is appended as the text "null".
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /** Appends {@code a} and then {@code b} to {@code sb} and returns its text. */
    public static String appendAndBuild(Object a, String b, StringBuilder sb) {
        sb.append(a);
        sb.append(b);
        // sb keeps all appended text, so a caller that reuses it sees the whole page.
        return sb.toString();
    }
}
