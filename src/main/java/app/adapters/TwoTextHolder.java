package app.adapters;

import android.widget.TextView;

/**
 * Row holder with two text views.
 */
public final class TwoTextHolder {
    /**
     * The two text views of a two-line row.
     */
    public TextView firstText;
    public TextView secondText;
}
