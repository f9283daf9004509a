/*
 * On a click, empty text in confirmText shows an error and keeps the confirm dialog open.
 * Otherwise the dialog is dismissed and DMRCMNBMTSend.sendTransaction is called with the stored
 * reference and option, the trimmed OTP and a final argument of 2.
 */
package app.moneytransfer;

import android.view.View;
import android.widget.EditText;

import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBasePage;

public final class OtpSubmitClickListener implements View.OnClickListener {
    public final DMRCMNBMTSend transfer;
    public final EditText confirmText;
    /**
     * Captured at construction, so later changes to transfer.otpReference, such as those made by
     * TransferLocationCallback or OtpCallback, do not reach this listener.
     */
    public final String otpReference;
    public final int option;

    public OtpSubmitClickListener(DMRCMNBMTSend dmrcmnbmtSend, EditText confirmText, String otpReference, int option) {
        this.transfer = dmrcmnbmtSend;
        this.confirmText = confirmText;
        this.otpReference = otpReference;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        EditText confirmText = this.confirmText;
        boolean isEmpty = confirmText.getText().toString().isEmpty();
        DMRCMNBMTSend dmrcmnbmtSend = this.transfer;
        if (isEmpty) {
            DMRCMNBasePage.showErrorDialog(dmrcmnbmtSend, "Please Enter Otp");
        } else {
            dmrcmnbmtSend.confirmDialog.dismiss();
            String otp = confirmText.getText().toString().trim();
            DMRCMNBMTSend.sendTransaction(dmrcmnbmtSend, this.otpReference, this.option, otp, 2);
        }
    }
}
