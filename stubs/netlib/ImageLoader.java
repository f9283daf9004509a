// Replaces the networking library's image loader under the name AppController uses: initialize
// sets up the one loader with its own bitmap cache.
package netlib;

/**
 * The image loader of the networking library; nothing in the app loads images through it.
 */
public final class ImageLoader {

    public static volatile ImageLoader instance;
    public final ImageCache cache;

    private ImageLoader(ImageCache cache) {
        this.cache = cache;
    }

    /** Creates the loader once. */
    public static void initialize() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(new ImageCache());
                }
            }
        }
    }
}
