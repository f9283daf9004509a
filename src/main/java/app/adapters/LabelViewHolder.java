/*
 * Caches a row's label view, stored as that row's tag for reuse.
 */
package app.adapters;

import android.widget.TextView;

public final class LabelViewHolder {
    public TextView label;
}
