// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * Strips the reserved prefix or suffix of an event name.
 */
public final class EventNormalizer {

    public static final String[] PREFIX = {"ga_", "firebase_", "google_"};
    public static final String[] SUFFIX = {"_"};

    private EventNormalizer() {
    }

    /** The name without the first matching prefix, or null when none matches. */
    public static String normalize(String name, String[] prefixes, String[] suffixes) {
        if (name == null) {
            return null;
        }
        for (String prefix : prefixes) {
            if (name.startsWith(prefix)) {
                return name.substring(prefix.length());
            }
        }
        return null;
    }
}
