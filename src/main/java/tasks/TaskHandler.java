package tasks;

import interfaces.MemberListCallback;

/**
 * Finished-request callbacks that need nothing more; kind tells which: 20 is the member list
 * download that the home screen starts for members below the full level (the list is stored in
 * the local table by the request itself).
 */
public final class TaskHandler implements MemberListCallback {
    public final int kind;

    public TaskHandler(int kind) {
        this.kind = kind;
    }

    /**
     * There is nothing to do for any kind; kind only tells the handlers apart.
     */
    @Override
    public void run() {
        // 20: the members are already saved by the download.
    }
}
