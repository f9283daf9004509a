package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Two dialogs under one name. Built with a context it is the app's styled message dialog (see
 * {@link app.dialog.AlertDialogBuilder}). Built empty it is the plain confirmation that
 * BasePage fills in (title, context, text, listener) and shows with {@link #show(boolean)}; its
 * OK button goes to the listener.
 */
public final class AlertDialogBuilder extends app.dialog.AlertDialogBuilder {
    public Dialog dialogBase;

    // the confirmation
    public String title;
    public String text;
    public Object listener;

    public AlertDialogBuilder() {
    }

    /**
     * dialogBase copies the parent's dialog field as it stands right after super(context);
     * show(boolean) later replaces it.
     */
    public AlertDialogBuilder(Context context) {
        super(context);
        this.dialogBase = dialog;
    }

    /** Shows the confirmation; OK is passed to the listener, Cancel only closes it. */
    public void show(boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.dismiss());
        // A listener of any other type, or none, leaves OK only closing the dialog, and the
        // listener is never called.
        if (listener instanceof DialogInterface.OnClickListener) {
            builder.setPositiveButton(android.R.string.ok, (DialogInterface.OnClickListener) listener);
        } else {
            builder.setPositiveButton(android.R.string.ok, (d, which) -> d.dismiss());
        }
        // builder.show() creates and shows the dialog in one step; dialogBase then holds the
        // dialog on screen.
        this.dialogBase = builder.show();
    }
}
