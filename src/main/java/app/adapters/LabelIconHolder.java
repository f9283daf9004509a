package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for the menu rows inflated by {@link MultiViewAdapter} – one text
 * label and one icon.
 */
public final class LabelIconHolder {
    /**
     * TextView displaying the menu item label.
     */
    public TextView label;
    /**
     * ImageView displaying the menu item icon.
     */
    public ImageView icon;
}
