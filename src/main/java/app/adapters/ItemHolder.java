package app.adapters;

import android.widget.TextView;

/**
 * Views of one ledger row with balance and remarks, bound by {@link MultiTypeAdapter}.
 */
public final class ItemHolder {
    /**
     * All fields are null until the adapter assigns them from the row's view.
     */
    public TextView dateView;
    public TextView narrationView;
    public TextView creditView;
    public TextView referenceView;
    public TextView debitView;
    public TextView balanceView;
    public TextView statusView;
    public TextView remarksView;
}
