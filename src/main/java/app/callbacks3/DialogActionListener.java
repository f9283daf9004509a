package app.callbacks3;

import android.content.DialogInterface;

/** Kind 3: the OK button of the settlement link message; it closes the dialog. */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every kind only closes the dialog; the button pressed is ignored.
        dialog.dismiss();
    }
}
