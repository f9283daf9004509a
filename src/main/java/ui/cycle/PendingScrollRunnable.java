/*
 * A Runnable whose kind decides its work: kind 0 does nothing, and any other kind starts a fake
 * drag on the controller, then clears isPendingFakeDrag.
 */
package ui.cycle;

public final class PendingScrollRunnable implements Runnable {
    public final int kind;
    public final CycleScrollController controller;

    public PendingScrollRunnable(CycleScrollController cycleScrollController, int i) {
        this.kind = i;
        this.controller = cycleScrollController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // nothing to do for this kind
                return;
            default:
                CycleScrollController cycleScrollController = this.controller;
                cycleScrollController.beginFakeDrag();
                cycleScrollController.isPendingFakeDrag = false;
                return;
        }
    }
}
