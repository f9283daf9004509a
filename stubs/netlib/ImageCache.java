// Replaces the networking library's in-memory bitmap cache under the name AppController uses: a
// least-recently-used cache sized in kilobytes (an eighth of the heap by default).
package netlib;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps by key, the least recently used dropped first.
 */
public class ImageCache extends LruCache<String, Bitmap> {

    /** Size of a new cache in kilobytes. */
    public static int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
    public static volatile ImageCache instance;

    public ImageCache() {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount() / 1024;
    }
}
