/*
 * Shows a discount-redemption dialog. onCreateView inflates the layout, binds its views to the
 * public fields, hides the balance, product and No views and relabels the Yes button.
 * onActivityCreated then fills the amount and spinner text from AppConfig.discount and hands the
 * Yes button to ViewClickHandler kind 5 together with this dialog. The fields are public so that
 * handler can reach the views, and they stay null until onCreateView has run.
 */
package app.recharge;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.R;

import app.util.AppConfig;
import app.listener.ViewClickHandler;

public final class DiscountRedeemDialog extends DialogFragment {

    public EditText Amount ;
    public Button btnNo, btnYes;
    public TextView spinner;

    public TextView txtpdt, txtbalance;

    public TextInputLayout amtInputLayout;
    /** ViewClickHandler's names for the amount input and its layout. */
    public EditText amountInput;
    public TextInputLayout amountLayout;

    /**
     * The code argument is not stored; both constructors leave every view field null until
     * onCreateView binds it.
     */
    public DiscountRedeemDialog(int code) {

    }

    public DiscountRedeemDialog() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493173, null, false);
        Amount =  ((EditText)view.findViewById(R.id.edit_amount));
        spinner =  ((TextView)view.findViewById(R.id.spinner));
        txtpdt =  ((TextView)view.findViewById(R.id.txtpdt));
        txtbalance =  ((TextView)view.findViewById(R.id.txtbalance));
        btnYes =  ((Button)view.findViewById(R.id.btnYes));
        btnNo =  ((Button)view.findViewById(R.id.btnNo));
        amtInputLayout = (view.findViewById(R.id.input_AmtLayout));
        // The second names point to the same view objects, so text set through either is seen
        // through both; reassigning one field later does not move the other.
        amountInput = Amount;
        amountLayout = amtInputLayout;
        new BaseActivity();
        getDialog().setTitle("Redeem Discount");
        txtbalance.setVisibility(View.GONE);
        txtpdt.setVisibility(View.GONE);
        btnNo.setVisibility(View.GONE);
        btnYes.setText(getResources().getString(R.string.go));
        amtInputLayout.setHint("Amount");
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The amount and spinner are both filled from the member's discount balance; this must run
        // after onCreateView has bound the views, or it throws a NullPointerException.
        this.Amount.setText(AppConfig.discount);
        this.spinner.setText(AppConfig.discount);
        this.btnYes.setOnClickListener(new ViewClickHandler(5, this));
    }
}
