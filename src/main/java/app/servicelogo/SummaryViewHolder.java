/*
 * Row holder with six TextView references; the constructor only forwards the item view, so all six
 * start null.
 */
package app.servicelogo;

import android.view.View;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

public final class SummaryViewHolder extends BaseViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView codeView;
    public TextView countView;
    public TextView totalView;
    public TextView amountView;

    public SummaryViewHolder(View itemView) {
        super(itemView);
    }
}
