package app.dialog;

import android.content.Context;

/**
 * The styled message dialog as the money-transfer screens build it; type 0 is an error dialog
 * and 1 an information dialog, the caller sets the colours.
 */
public final class DialogBuilder extends AlertDialogBuilder {
    /**
     * The type is set before the caller adds colours: 0 gives an error dialog, 1 an information
     * dialog.
     */
    public DialogBuilder(Context context, int type) {
        super(context);
        setType(type);
    }
}
