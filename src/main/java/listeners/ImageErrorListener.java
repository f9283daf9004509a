package listeners;

import android.util.Log;

/**
 * Kind 0: the error listener of a service logo download. The screen then keeps showing the default
 * image, whose name is kept here for the log.
 */
public final class ImageErrorListener implements g1.j_2 {
    public final int kind;
    public final String defaultImage;

    public ImageErrorListener(int kind, String defaultImage) {
        this.kind = kind;
        this.defaultImage = defaultImage;
    }

    @Override
    public void k(g1.n_2 error) {
        // Only logs: nothing is retried and the screen's image is not touched.
        Log.w("ImageDownload", "logo not downloaded, " + defaultImage + " stays", error);
    }
}
