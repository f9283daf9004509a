package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Per-row view holder for the wallet rows of {@link ListItemAdapter}:
 * a receipt icon and the transaction text fields.
 */
public final class TransactionHolder {
    /**
     * Views of one wallet row, looked up once and reused when the row is recycled.
     */
    public TextView txnInfoText;
    public TextView remarkText;
    public TextView dateText;
    public TextView balanceText;
    public TextView typeText;
    public TextView amountText;
    public ImageView receiptIcon;
}
