/*
 * Plain holder with no logic: every field is public, non-final and starts as null, and nothing
 * here assigns them, so the code that binds a row must fill each one first.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one top-up report row, bound by {@link TransactionAdapter}.
 */
public final class ItemRowHolder {
    public ImageView statusIcon;
    public TextView compNo;
    public TextView compBy;
    public TextView compDate;
    public TextView rechargeAmount;
    public TextView status;
    public TextView opTransNo;
    public TextView commPaid;
    public TextView commission;
    public TextView refunder;
    public TextView consumerName;
    public ImageView opIcon;
    public ImageView planIcon;
    public TextView opRefId;
    public TextView marketName;
    /**
     * Typed as a plain View rather than a TextView, so any kind of view can sit there.
     */
    public View commissionLayout;
}
