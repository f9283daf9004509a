/*
 * Shows a dialog with a title, a subtitle and a remarks field plus approve and reject buttons, and
 * sends a topup request action for the stored reference. onCreateView inflates the layout and
 * binds the views. onActivityCreated then fills the texts and attaches TopupClickListener to both
 * buttons, and those listeners call requestTopup. The caller must set title, subtitle and
 * reference before the dialog is shown, because they are read from there on.
 */
package app.recharge;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.google.android.material.textfield.TextInputLayout;
import com.belvador.R;
import com.belvador.dashboard.BaseActivity;

import app.callbacks2.ApiRequest;
import logging.ErrorLogger;

public final class TopupRemarksDialog extends DialogFragment {
    public Context context;
    public EditText remarksInput;
    public TextInputLayout remarksLayout;
    public TextView subtitleView;
    public TextView titleView;
    public Button positiveButton;
    public Button negativeButton;
    public String title;
    public String subtitle;
    public String reference;
    public String remarks;

    /**
     * When online, sends the TopupRequestAction call with the subtitle before the title, then the
     * action code, the stored reference and the remarks, and routes replies to ResponseRouter type
     * 12. Offline, it shows the connection error instead.
     */
    public final void requestTopup(String titleText, String subtitleText, String remarksText, String action) {
        try {
            if (BasePage.isNetworkAvailable(getActivity())) {
                new ApiRequest(getActivity(), new ResponseRouter(12, this), subtitleText, titleText, action, this.reference, remarksText, "", "").execute("TopupRequestAction");
            } else {
                BasePage.showMessage(getActivity(), R.drawable.error, getResources().getString(R.string.err_msg_connection));
            }
        } catch (Exception e) {
            // Failures are only reported; nothing here dismisses the dialog.
            e.printStackTrace();
            ErrorLogger.report(e);
        }
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public final void onActivityCreated(Bundle bundle) {
        // Runs after onCreateView, so the views used below are already bound.
        super.onActivityCreated(bundle);
        this.titleView.setText(this.title);
        this.subtitleView.setText(this.subtitle);
        // The approve button uses listener type 0, which reads the remarks field; the reject
        // button uses type 1.
        this.positiveButton.setOnClickListener(new TopupClickListener(this, 0));
        this.negativeButton.setOnClickListener(new TopupClickListener(this, 1));
    }

    @Override // android.app.DialogFragment, android.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent, so the root view's layout parameters from the XML are not
        // applied.
        View inflate = layoutInflater.inflate(R.layout.filtertopup_dialog, (ViewGroup) null, false);
        EditText editText = (EditText) inflate.findViewById(R.id.filtertopup_remarks);
        this.remarksInput = editText;
        TextInputLayout textInputLayout = (TextInputLayout) inflate.findViewById(R.id.input_remarks);
        this.remarksLayout = textInputLayout;
        this.subtitleView = (TextView) inflate.findViewById(R.id.filtertopup_subtitle);
        this.titleView = (TextView) inflate.findViewById(R.id.filtertopup_title);
        this.negativeButton = (Button) inflate.findViewById(R.id.filtertopup_rejectbtn);
        this.positiveButton = (Button) inflate.findViewById(R.id.filtertopup_approvebtn);
        new BaseActivity();
        textInputLayout.setHint("Remarks");
        getDialog().setTitle("Topup");
        return inflate;
    }
}
