package app.recharge;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.belvador.dashboard.Prepaid;

import app.model.OfflineTransaction;

/**
 * Kind 0: a row of the prepaid screen's selection list (earlier transactions) was picked; its
 * number and amount fill the form and the list dialog closes.
 */
public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final Prepaid activity;
    public final int kind;
    public final Dialog dialog;

    public DialogItemClickListener(Prepaid activity, int kind, Dialog dialog) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OfflineTransaction item = (OfflineTransaction) parent.getItemAtPosition(position);
        activity.mobileNumberEdit.setText(item.mobile);
        activity.confirmEdit.setText(item.mobile);
        activity.amountEdit.setText(item.amount);
        dialog.dismiss();
    }
}
