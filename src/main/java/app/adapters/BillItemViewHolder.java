/*
 * Holds the views of one bill-history row so binding needs no repeated lookups.
 * BillHistoryAdapter.onCreateViewHolder fills every field right after construction; until then
 * they are null.
 */
package app.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

public final class BillItemViewHolder extends BaseViewHolder {
    public Button actionButton;
    public TextView amountView;
    public TextView countView;
    public TextView dateView;
    public ImageView iconView;
    public TextView nameView;
    public TextView numberView;
    public TextView operatorView;
    public TextView referenceView;
    public TextView rechargeView;
    public TextView remarkView;
    public TextView statusView;

    public BillItemViewHolder(View view) {
        super(view);
    }
}
