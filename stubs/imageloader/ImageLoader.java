// Replaces the image loader that the adapters and screens reach under short renamed names
// (Picasso's singleton); every request is handed to the real Picasso.
package imageloader;

import android.net.Uri;

import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Entry point of the renamed image loader: {@code get()}, {@code getInstance()} and
 * {@code instance()} are the same singleton, each load method starts one {@link ImageRequest}.
 */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader get() {
        return INSTANCE;
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public static ImageLoader instance() {
        return INSTANCE;
    }

    /** A drawable resource; 0 loads nothing and leaves only the placeholder. */
    public ImageRequest load(int resourceId) {
        // Picasso's load(int) throws for resource id 0, so 0 goes through load((String) null)
        // instead.
        return new ImageRequest(resourceId == 0 ? Picasso.get().load((String) null) : Picasso.get().load(resourceId));
    }

    public ImageRequest load(File file) {
        return new ImageRequest(Picasso.get().load(file));
    }

    public ImageRequest load(Uri uri) {
        return new ImageRequest(Picasso.get().load(uri));
    }

    public ImageRequest load(String path) {
        return new ImageRequest(Picasso.get().load(path));
    }

    public ImageRequest loadResource(int resourceId) {
        return load(resourceId);
    }

    public ImageRequest loadFile(File file) {
        return load(file);
    }
}
