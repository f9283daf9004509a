package app.actions;

import android.content.DialogInterface;

/** Kind 13: the cancel button of the credit card bill payment confirmation; it closes the dialog. */
public final class ClickAction implements DialogInterface.OnClickListener {
    public final int kind;

    public ClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // kind and which are ignored, so any button of the dialog closes it.
        dialog.dismiss();
    }
}
