package app.servicelogo;

import android.view.View;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

/**
 * View holder for one chart row. The constructor sets none of these fields, so each stays null
 * until assigned.
 */
public final class ChartViewHolder extends BaseViewHolder {
    public TextView txtOperatorName;
    public TextView txtWorkDate;
    public TextView txtWorkCount;
    public TextView txtStartTime;
    public TextView txtEndTime;
    public TextView txtWorkDay;
    public TextView txtLeftDay;
    public TextView txtTotalDay;
    public TextView txtRateDay;
    public TextView txtRankInfo;

    public ChartViewHolder(View itemView) {
        super(itemView);
    }
}
