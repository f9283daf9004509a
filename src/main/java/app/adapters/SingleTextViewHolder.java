package app.adapters;

import android.widget.TextView;

/**
 * View of a one-line row, bound by {@link ListAdapter}.
 */
public final class SingleTextViewHolder {
    /**
     * Null until ListAdapter assigns it from the row's view.
     */
    public TextView text;
}
