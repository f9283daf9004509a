package actions;

import java.util.ArrayList;

import callbacks.ErrorCallback;
import listeners.SubmitAction;

/**
 * Dialog buttons and finished requests that need nothing more than what already happened; kind
 * tells which: 19 is the OK of the DTH activation details, 25 the cancel of the wallet transfer
 * confirmation (the styled dialog closes itself on either), 20 the operator list sync that the
 * home screen starts (the list is stored by the sync itself).
 */
public final class DialogAction implements SubmitAction, ErrorCallback {
    /**
     * Neither method reads kind. Both stay empty whichever of the three kinds is set, so one class
     * serves them all.
     */
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick() {
        // 19, 25: the dialog has closed; nothing else to do.
    }

    @Override
    public void onResult(ArrayList list) {
        // 20: the operators are already saved to the database by the sync.
    }
}
