package clickactions;

import listeners.SubmitAction;

/** Kind 24: the OK of the fetched bill details of the utility screen; nothing follows. */
public final class ActionHandler implements SubmitAction {
    public final int kind;

    public ActionHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Nothing runs on this OK, and kind is kept but not read.
     */
    @Override
    public void onClick() {
    }
}
