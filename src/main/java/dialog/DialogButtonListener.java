package dialog;

import android.view.View;

import app.actions.Executable;
import app.dialog.AlertDialogBuilder;
import listeners.SubmitAction;

/**
 * Kind 1: the second button of a styled dialog that the screen wires itself; it closes the dialog
 * and then runs the given action.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final AlertDialogBuilder builder;
    public final Object action;
    public final int kind;

    public DialogButtonListener(AlertDialogBuilder builder, Object action, int kind) {
        this.builder = builder;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The dialog always closes first, even when the action matches none of the three types
        // below and nothing runs.
        builder.dismiss();
        // Executable is tested first, so an action implementing several of these types runs only
        // through that one.
        if (action instanceof Executable) {
            ((Executable) action).execute();
        } else if (action instanceof SubmitAction) {
            ((SubmitAction) action).onClick();
        } else if (action instanceof Runnable) {
            ((Runnable) action).run();
        }
    }
}
