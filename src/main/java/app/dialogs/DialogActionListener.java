package app.dialogs;

import android.content.DialogInterface;

/** Kind 11: the cancel button of the bill payment confirmation of the service detail screen; it closes the dialog. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Only tells instances apart; onClick never reads it.
     */
    public final int kind;

    public DialogActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button, whatever which is, just dismisses; nothing else runs.
        dialog.dismiss();
    }
}
