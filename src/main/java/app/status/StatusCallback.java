package app.status;

import interfaces.MemberListCallback;

/**
 * Kind 21: the member list reload that follows a new registration; TransactionController keeps
 * the reloaded list for the member screens, so nothing more is done when it finishes.
 */
public final class StatusCallback implements MemberListCallback {
    /**
     * The kind is stored, but run does the same thing for every kind.
     */
    public final int kind;

    public StatusCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
