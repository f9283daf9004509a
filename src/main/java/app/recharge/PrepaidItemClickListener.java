/*
 * Fills the Prepaid screen's amount field from the tapped entry of a list dialog and closes that
 * dialog; items must hold StatusItem objects in the order the list shows them, since position i
 * indexes it directly.
 */
package app.recharge;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.belvador.dashboard.Prepaid;

import app.model.StatusItem;

import java.util.ArrayList;

public final class PrepaidItemClickListener implements AdapterView.OnItemClickListener {
    public final Prepaid activity;
    public final ArrayList items;
    public final Dialog dialog;

    public PrepaidItemClickListener(Prepaid prepaid, ArrayList arrayList, Dialog dialog) {
        this.activity = prepaid;
        this.items = arrayList;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.activity.amountEdit.setText(((StatusItem) this.items.get(i)).amount);
        this.dialog.dismiss();
    }
}
