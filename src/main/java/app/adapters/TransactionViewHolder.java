package app.adapters;

import android.widget.Button;
import android.widget.TextView;

/**
 * Views of one offline transaction row, bound by {@link ListAdapter}.
 */
public final class TransactionViewHolder {
    public TextView idText;
    public TextView mobileText;
    public TextView nameText;
    public TextView amountText;
    public TextView statusText;
    public TextView dateText;
    public TextView extraTextTwo;
    public TextView secondMobileText;
    public TextView extraTextOne;
    /**
     * The only non-text view here; null until ListAdapter assigns it.
     */
    public Button actionButton;
}
