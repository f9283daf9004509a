/*
 * A dialog for filing a complaint, with a title and message from the caller, a close button and a
 * spinner of fixed complaint remarks. onCreateView binds the views and fills the spinner.
 * onActivityCreated runs after it, writes the texts and attaches the close and selection handlers,
 * so the views must already exist by then.
 */
package app.billing;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norvalia.CustomSpinners.CustomSpinner;
import com.belvador.R;

import app.listener.ViewClickHandler;

import app.recharge.SpinnerSelectionListener;

import app.adapter.TextItemAdapter;

public final class RemarkHolder extends DialogFragment {

    public final Context context;

    public final String title;

    public final String message;

    public Button closeButton;

    public CustomSpinner remarkSpinner;

    /**
     * Starts empty, and nothing in this class assigns it again.
     */
    public String remark = "";

    public TextView titleView;

    public TextView messageView;

    public RemarkHolder(Context context, String title, String message) {
        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.titleView.setText(this.title);
        this.messageView.setText(this.message);
        this.closeButton.setOnClickListener(new ViewClickHandler(23, this));
        this.remarkSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(14, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.remark_layout, (ViewGroup) null, false);
        this.titleView = (TextView) viewInflate.findViewById(R.id.remark_title);
        this.messageView = (TextView) viewInflate.findViewById(R.id.message_txt);
        this.closeButton = (Button) viewInflate.findViewById(R.id.btn_close);
        this.remarkSpinner = (CustomSpinner) viewInflate.findViewById(R.id.spinner_remark);
        // Sets the window title while the view is built; the visible heading text comes from
        // titleView.
        getDialog().setTitle("Complaint");
        // The placeholder is added first, so it sits at position 0 and these eight remarks take
        // positions 1 to 8. For example, "Double Recharge Success" is at position 8.
        String[] strArr = {"Customer Not Get Balance", "Wrong Operator Recharge", "Wrong Sub ID Recharge", "Wrong Number Recharge", "Wrong Amount Recharge", "Late Recharge Success", "Wrong Benefit Recharge", "Double Recharge Success"};
        CustomSpinner customSpinner = this.remarkSpinner;
        customSpinner.getClass();
        // The adapter is stored on the spinner's own spinnerAdapter field before setAdapter, so
        // code holding the spinner can reach the same item list.
        customSpinner.spinnerAdapter = new TextItemAdapter(customSpinner.getContext(), android.R.layout.simple_spinner_dropdown_item);
        customSpinner.spinnerAdapter.add("--- Select Remark ---");
        customSpinner.spinnerAdapter.addAll(strArr);
        customSpinner.setAdapter(customSpinner.spinnerAdapter);
        return viewInflate;
    }
}
