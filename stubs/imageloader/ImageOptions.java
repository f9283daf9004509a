// Replaces the renamed size and crop options of an image request (Picasso's Request.Builder).
package imageloader;

import android.view.Gravity;

/** Target size and crop of one {@link ImageRequest}. */
public final class ImageOptions {

    public int targetWidth;
    public int targetHeight;
    public boolean centerCrop;
    public int cropGravity = Gravity.CENTER;

    public ImageOptions resize(int width, int height) {
        targetWidth = width;
        targetHeight = height;
        return this;
    }
}
