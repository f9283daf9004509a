/*
 * Shows recharge transactions in a list dialog with a print button and a close button.
 * onCreateView inflates the layout, binds the list to a MultiViewAdapter and keeps the button
 * references. onActivityCreated runs later and attaches the click handlers.
 */
package app.billing;

import app.adapters.MultiViewAdapter;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.belvador.R;

import app.transaction.TransactionController;

public final class RechargesDialog extends DialogFragment {

    public Button closeButton;

    public Button printButton;

    public ListView rechargeList;

    public RechargesDialog() {
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Relies on onCreateView having set both buttons. Print gets ClickHandler kind 0 and close
        // gets kind 1.
        this.printButton.setOnClickListener(new ClickHandler(this, 0));
        this.closeButton.setOnClickListener(new ClickHandler(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated without a parent container, so no container supplies its root
        // layout parameters.
        View viewInflate = layoutInflater.inflate(R.layout.dialog_rechargelist, (ViewGroup) null, false);
        this.rechargeList = (ListView) viewInflate.findViewById(R.id.rlist);
        // Shows the static TransactionController.memberList as it stands when the view is
        // created.
        MultiViewAdapter multiViewAdapter = new MultiViewAdapter(getActivity(), TransactionController.memberList, 2);
        this.rechargeList.setAdapter(multiViewAdapter);
        getDialog().setTitle("Recharges");
        this.closeButton = (Button) viewInflate.findViewById(R.id.btn_close);
        this.printButton = (Button) viewInflate.findViewById(R.id.btn_print);
        return viewInflate;
    }

    /**
     * The int argument is ignored, and this builds the same dialog as the no-argument constructor.
     */
    public RechargesDialog(int i5) {
        this();
    }
}
