package app.actions;

import interfaces.MemberListCallback;
import listeners.SubmitAction;

/**
 * Closing actions of dialogs and follow-up requests; kind tells which: 21 is the OK of the
 * postpaid bill details, 24 the cancel of the utility payment confirmation (the styled dialog
 * closes itself), 22 the member list reload after a member registration (TransactionController
 * keeps the reloaded list for the member screens).
 */
public final class DialogAction implements SubmitAction, MemberListCallback {
    /**
     * Both methods ignore kind and do nothing, so the same class works for all three kinds.
     */
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick() {
        // 21, 24: the dialog has closed; nothing else to do.
    }

    @Override
    public void run() {
        // 22: the reloaded member list is stored by TransactionController.
    }
}
