// Plain stand-in for the image loader's memory cache, as the library constructor of
// app.transaction.TaggedDelegate builds it: an LRU cache of the given size.
package imagecache;

import android.util.LruCache;

/** A memory cache of images. */
public class MemoryLruCache extends LruCache<String, Object> {

    public MemoryLruCache(int maxSize) {
        // A size of 0 or less becomes 1 here, where LruCache itself throws.
        super(Math.max(1, maxSize));
    }
}
