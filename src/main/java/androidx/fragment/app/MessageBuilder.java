package androidx.fragment.app;

/**
 * The app's outlined request-text helper: finishes a request built in a StringBuilder. Not part
 * of AndroidX.
 */
public final class MessageBuilder {

    private MessageBuilder() {
    }

    /** Appends {@code a} and then {@code b} to {@code sb} and returns its text. */
    public static String concat(Object a, String b, StringBuilder sb) {
        // sb changes in place; a null a or b appends the text "null".
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
