package app.viewholders;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one image tile: the picture and its caption.
 */
public final class IconViewHolder {
    /**
     * Both start null; the code that inflates the tile must set them.
     */
    public ImageView iconView;
    public TextView labelView;
}
