/*
 * Caches a status row's two text views for recycling in ListAdapter view type 1.
 */
package app.adapters;

import android.widget.TextView;

public final class RowHolder {
    public TextView valueText;
    public TextView titleText;
}
