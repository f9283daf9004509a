/*
 * Holds references to one transaction row's text views and its details button.
 */
package app.callbacks3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class TransactionViewHolder extends populateMenu.BaseViewHolder {


    public TextView
            transactionIdView,
            amountView,
            statusView,

            balanceView,
            operatorView,
            mobileView,
            remarkView,
            referenceView,
            dateView,
            commissionView,
            timeView;

    public Button detailsButton;

    /**
     * Only passes itemView to populateMenu.BaseViewHolder; every field stays null until something
     * assigns it.
     */
    public TransactionViewHolder(View itemView) {
        super(itemView);

    }

}
