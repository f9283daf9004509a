package app.adapters;

import android.content.DialogInterface;

/** Kind 6: the cancel button of the run-pending-transactions confirmation; it closes the dialog. */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // kind and which are ignored, so any button closes the dialog.
        dialog.dismiss();
    }
}
