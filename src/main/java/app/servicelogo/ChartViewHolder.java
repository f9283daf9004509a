/*
 * Row holder with ten TextView references. The constructor only passes the item view to
 * BaseViewHolder, so every field stays null until the binding code assigns it.
 */
package app.servicelogo;

import android.view.View;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

public final class ChartViewHolder extends BaseViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView codeView;
    public TextView countView;
    public TextView totalView;
    public TextView amountView;
    public TextView noteView;
    public TextView pendingView;
    public TextView statusView;
    public TextView balanceView;

    public ChartViewHolder(View itemView) {
        super(itemView);
    }
}
