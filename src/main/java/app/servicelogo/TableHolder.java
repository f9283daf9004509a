/*
 * Row holder for an order listing: eleven TextViews, a cancel button and a TableRow. The
 * constructor only forwards the view to BaseViewHolder, so every field stays null until the
 * binding code sets it.
 */
package app.servicelogo;

import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import populateMenu.BaseViewHolder;

public final class TableHolder extends BaseViewHolder {
    public TextView txtOrderNo;
    public TextView txtOrderDate;
    public TextView txtStationName;
    public TextView txtStationAddress;
    public TextView txtOrderFuelType;
    public TextView txtOrderVolume;
    public TextView txtTotalPayment;
    public TextView txtOrderStatus;
    public Button buttonRequestCancel;
    public TableRow layoutFuelNo;
    public TextView txtOrderFuelNo;
    public TextView txtOrderDeliveryNo;
    public TextView txtOrderCarNo;

    public TableHolder(View view) {
        super(view);
    }
}
