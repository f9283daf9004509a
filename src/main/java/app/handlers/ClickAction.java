package app.handlers;

import listeners.SubmitAction;

/** Kind 19: the OK of the DTH customer details dialog; the dialog closes itself, nothing follows. */
public final class ClickAction implements SubmitAction {
    public final int kind;

    public ClickAction(int kind) {
        this.kind = kind;
    }

    /**
     * Empty: the dialog closes by itself, so no action follows its OK.
     */
    @Override
    public void onClick() {
    }
}
