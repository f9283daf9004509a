package app.listeners;

import listeners.SubmitAction;

/** Kind 27: the OK of the bill details dialog of the other-services screen; nothing follows. */
public final class DefaultListener implements SubmitAction, Runnable {
    public final int kind;

    public DefaultListener(int kind) {
        this.kind = kind;
    }

    /**
     * Both entry points do nothing, so one instance serves as button action or Runnable.
     */
    @Override
    public void onClick() {
    }

    @Override
    public void run() {
    }
}
