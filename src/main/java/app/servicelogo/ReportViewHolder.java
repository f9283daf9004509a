package app.servicelogo;

import android.view.View;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

/**
 * View holder for one report row. The constructor sets none of these fields, so each stays null
 * until assigned.
 */
public final class ReportViewHolder extends BaseViewHolder {
    public TextView txtOperatorSeq;
    public TextView txtCarNo;
    public TextView txtRegDate;
    public TextView txtPeriod;
    public TextView txtDiscountRatio;
    public TextView txtDiscountAmount;
    public TextView txtOperatorName;
    public TextView txtMinDate;
    public TextView txtMaxDate;
    public TextView txtInfo;

    public ReportViewHolder(View itemView) {
        super(itemView);
    }
}
