package app.adapters;

import android.widget.TextView;

/**
 * Row holder with a single text view.
 */
public final class SingleTextHolder {
    /**
     * The one text view of a single-line row.
     */
    public TextView label;
}
