/*
 * Handles the two buttons of OtpDialogFragment by mode: 0 verifies the typed OTP, and 1 or any
 * other value dismisses the dialog. Verification sends the OTP in a SoapRequest whose results go
 * to ResponseHandler mode 9 and ResponseRouter mode 2, both bound to the dialog.
 */
package app.recharge;

import android.view.View;

import com.norvalia.AppController;
import com.norvalia.BasePage;

import network.NetworkRequest;
import retry.RetryPolicy;

public final class OtpDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final OtpDialogFragment dialog;

    public OtpDialogClickListener(OtpDialogFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OtpDialogFragment otpDialog = this.dialog;

        switch (this.mode) {
            case 0:
                otpDialog.otp = otpDialog.otpInput.getText().toString();
                // Any non-empty text, spaces included, is sent as it is. An empty field instead
                // shows "Enter OTP" on the TextInputLayout and focuses the input.
                if (otpDialog.otp.length() > 0) {
                    String otp = otpDialog.otp;
                    BasePage.showProgressDialog(otpDialog.getActivity());
                    try {
                        NetworkRequest request = new SoapRequest(
                                new ResponseHandler(9, otpDialog),
                                new ResponseRouter(2, otpDialog),
                                otp
                        );

                        // Uses the same zero RetryPolicy and "Send_Login" queue tag as the login
                        // request.
                        request.retryPolicy = new RetryPolicy(0);
                        AppController.getInstance().addToRequestQueue(request, "Send_Login");
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                } else {
                    otpDialog.otpLayout.setErrorEnabled(true);
                    otpDialog.otpLayout.setError("Enter OTP");
                    otpDialog.otpInput.requestFocus();
                    return;
                }
                break;
            default:
                otpDialog.getDialog().dismiss();
                break;
        }
    }
}
