// Replaces the renamed request of the image loader (Picasso's RequestCreator with its fields set
// directly); the settings are applied to the real RequestCreator when the image is put into a view.
package imageloader;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

/**
 * One image request. The callers set the loader's no-fade flag under several names
 * ({@code noFade}, {@code fadeIn}, {@code useCache}, {@code circular}); any of them set skips the
 * fade-in animation.
 */
public final class ImageRequest {

    public final RequestCreator creator;
    public boolean noFade;
    public boolean fadeIn;
    public boolean useCache;
    public boolean circular;
    /** Cleared to show no placeholder at all while loading. */
    public boolean placeholderEnabled = true;
    public int placeholderResId;
    public int errorResId;
    public final ImageOptions options = new ImageOptions();
    public final ImageOptions resizer = options;

    public ImageRequest(RequestCreator creator) {
        this.creator = creator;
    }

    public ImageRequest placeholder(int resourceId) {
        placeholderResId = resourceId;
        return this;
    }

    public ImageRequest error(int resourceId) {
        errorResId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        // Picasso throws on a zero placeholder or error id, and on noPlaceholder combined with
        // placeholder; these guards keep each call apart.
        if (!placeholderEnabled) {
            creator.noPlaceholder();
        } else if (placeholderResId != 0) {
            creator.placeholder(placeholderResId);
        }
        if (errorResId != 0) {
            creator.error(errorResId);
        }
        if (noFade || fadeIn || useCache || circular) {
            creator.noFade();
        }
        if (options.targetWidth > 0 || options.targetHeight > 0) {
            creator.resize(options.targetWidth, options.targetHeight);
            if (options.centerCrop) {
                creator.centerCrop(options.cropGravity);
            }
        } else if (options.centerCrop) {
            // Picasso crops only to a target size; without one the view's own size is used.
            creator.fit().centerCrop(options.cropGravity);
        }
        creator.into(view);
    }
}
