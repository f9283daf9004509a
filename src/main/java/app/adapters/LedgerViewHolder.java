package app.adapters;

import android.widget.TextView;

/**
 * Views of one ledger row with its service channel, bound by {@link MultiTypeAdapter}.
 */
public final class LedgerViewHolder {
    /**
     * Fields are null until MultiTypeAdapter assigns them from the row view.
     */
    public TextView dateView;
    public TextView narrationView;
    public TextView creditView;
    public TextView referenceView;
    public TextView debitView;
    public TextView channelView;
    public TextView statusView;
}
