// Plain stand-in for the shrinker's enum-ordinal helper, as the library branch of
// app.wrapper.TaggedHolder reaches it.
package enums;

/** Ordinal of an enum value. */
public final class OrdinalHelper {

    private OrdinalHelper() {
    }

    /** The value's ordinal; 0 for null. */
    public static int ordinal(Object value) {
        return value instanceof Enum ? ((Enum) value).ordinal() : 0;
    }
}
