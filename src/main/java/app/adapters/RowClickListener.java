package app.adapters;

import android.view.View;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

/**
 * Recycler holder for the fields of a report detail row (type 0 of RecyclerListAdapter); the
 * fields stay null until the adapter assigns them.
 */
public final class RowClickListener extends BaseViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView referenceView;
    public TextView footerView;
    public TextView detailView;
    public TextView codeView;
    public TextView statusView;
    public TextView dateView;
    public TextView channelView;
    public TextView percentView;
    public TextView amountView;
    public TextView altReferenceView;
    public TextView remarksView;
    public TextView noteView;

    /**
     * itemView goes to BaseViewHolder as given. The fourteen text fields are left null here for
     * the adapter to fill.
     */
    public RowClickListener(View itemView) {
        super(itemView);
    }
}
