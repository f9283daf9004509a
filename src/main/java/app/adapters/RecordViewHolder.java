/*
 * Caches the six TextViews of one type 0 row in MultiTypeAdapter, stored as that row's view tag.
 */
package app.adapters;

import android.widget.TextView;

public final class RecordViewHolder {
    public TextView titleView;
    public TextView subjectView;
    public TextView descriptionView;
    public TextView statusView;
    public TextView dateView;
    public TextView replyView;
}
