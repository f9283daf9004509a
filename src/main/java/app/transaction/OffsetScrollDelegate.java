/*
 * Adds offset relaying to ScrollDelegate: each position and fraction goes to OSerHolder's static
 * dispatcher, along with the same holder that was given to the constructor.
 */
package app.transaction;

public final class OffsetScrollDelegate
extends ScrollDelegate {
    public final OSerHolder codeDelegate;

    public OffsetScrollDelegate(OSerHolder app) {
        super(app);
        this.codeDelegate = app;
    }

    @Override
    public final void onOffsetChanged(int position, float offset) {
        OSerHolder.dispatchOffsetChanged(this.codeDelegate, position, offset);
    }
}
