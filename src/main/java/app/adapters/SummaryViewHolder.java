/*
 * Caches the five TextViews of one type 1 row in MultiTypeAdapter, kept as the view tag.
 */
package app.adapters;

import android.widget.TextView;

public final class SummaryViewHolder {
    public TextView primaryText;
    public TextView secondaryText;
    public TextView thirdText;
    public TextView fourthText;
    public TextView fifthText;
}
