/*
 * Dialog button callback whose action depends only on the mode fixed at construction. Modes 0 and
 * 1 dismiss the dialog, as does any value not listed. Mode 2 calls cancel instead, which a
 * standard Dialog follows with its cancel listener.
 */
package app.callbacks3;

import android.content.DialogInterface;

import com.nornenix.MainActivity;
import com.nornenix.NPIPCreditCardActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int mode;

    public DialogButtonListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument (the pressed button) is ignored, so every button of the dialog gets
        // the same handling.
        switch (this.mode) {
            case 0:
                int i = MainActivity.DEFAULT_RESULT;
                dialog.dismiss();
                return;
            case 1:
                int i_ = MainActivity.DEFAULT_RESULT;
                dialog.dismiss();
                return;
            case 2:
                int i2 = NPIPCreditCardActivity.defaultFlag;
                dialog.cancel();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
