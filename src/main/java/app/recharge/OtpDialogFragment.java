/*
 * Shows the OTP verification dialog. onCreateView inflates verify_otp_android and binds the input,
 * its TextInputLayout and both buttons into public fields. onActivityCreated then attaches
 * OtpDialogClickListener to verify and cancel. The listener reads and writes these fields
 * directly, including otp, so the views must be bound before any tap.
 */
package app.recharge;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.belvador.dashboard.BaseActivity;
import com.belvador.dashboard.R;

public final class OtpDialogFragment extends DialogFragment {

    public EditText otpInput;
    public Button verifyButton;
    public Button cancelButton;
    public String otp;
    public TextInputLayout otpLayout;

    public OtpDialogFragment() {
    }

    public OtpDialogFragment(int i) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the returned view becomes the dialog's
        // content.
        View view = inflater.inflate(R.layout.verify_otp_android, null, false);

        otpInput = view.findViewById(R.id.et_otp);
        cancelButton = view.findViewById(R.id.btn_cancel);
        verifyButton = view.findViewById(R.id.btn_verify);
        otpLayout = view.findViewById(R.id.ti_otp);


        new BaseActivity();

        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView in the fragment lifecycle, so both button fields are
        // already set; mode 0 verifies and mode 1 cancels.
        verifyButton.setOnClickListener(new OtpDialogClickListener(this, 0));
        cancelButton.setOnClickListener(new OtpDialogClickListener(this, 1));
    }
}
