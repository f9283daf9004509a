/*
 * Plain holder for the views of one row, with no behaviour: each field is public, mutable and null
 * until whoever builds the row assigns it.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one recharge report row.
 */
public final class TransactionRowHolder {
    public ImageView statusIcon;
    public ImageView opIcon;
    public TextView compNo;
    public TextView compBy;
    public TextView compDate;
    public TextView rechargeAmount;
    public TextView status;
    public TextView opTransNo;
    public TextView commPaid;
    public TextView commission;
    public View planLayout;
    public ImageView planIcon;
}
