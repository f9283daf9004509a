package actions;

import listeners.SubmitAction;

/** Kind 23: the cancel of the fund settlement confirmation; the dialog closes itself, nothing follows. */
public final class ActionHandler implements SubmitAction {
    public final int kind;

    public ActionHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Left empty because the dialog closes itself; nothing else runs.
     */
    @Override
    public void onClick() {
    }
}
