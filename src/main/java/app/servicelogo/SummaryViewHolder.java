package app.servicelogo;

import android.view.View;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

/**
 * Summary row views. The constructor leaves every field null until it is assigned.
 */
public final class SummaryViewHolder extends BaseViewHolder {
    public TextView txtStationName;
    public TextView txtStationAddress;
    public TextView txtTotalCount;
    public TextView txtDiscountAmount;
    public TextView txtOrderYear;
    public TextView txtOrderMonth;

    public SummaryViewHolder(View itemView) {
        super(itemView);
    }
}
