// Plain stand-in for the image loader's cache helpers, as the library constructor of
// app.transaction.TaggedDelegate reaches them.
package imagecache;

/** Cache key helpers. */
public final class CacheUtils {

    /** Shared builder of cache keys. */
    public static final StringBuilder keyBuilder = new StringBuilder();

    private CacheUtils() {
    }
}
