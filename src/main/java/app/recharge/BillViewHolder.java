/*
 * Holds the TextView references of a bill row; the constructor only passes the view to
 * BaseViewHolder, so every field stays null until the code that inflates the row assigns it.
 */
package app.recharge;

import android.view.View;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

public final class BillViewHolder extends BaseViewHolder {
    public TextView detailView1;
    public TextView detailView2;
    public TextView detailView3;
    public TextView detailView4;
    public TextView detailView5;
    public TextView detailView6;
    public TextView statusView;
    public TextView amountView;
    public TextView numberView;
    public TextView dateView;
    public TextView customerName;
    public TextView serviceName;
    public TextView mobileNumber;

    public BillViewHolder(View view) {
        super(view);
    }
}
