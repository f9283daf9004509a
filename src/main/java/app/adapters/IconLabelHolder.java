/*
 * Holds the icon ImageView and label TextView of one list row so the row's views can be reused.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public final class IconLabelHolder {
    public ImageView icon;
    public TextView label;
}
