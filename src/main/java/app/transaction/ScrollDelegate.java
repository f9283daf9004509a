/*
 * Relays state and selection events to OSerHolder's static dispatchers and registers the holder as
 * a type 0 target. Both overrides are final, so subclasses can add only offset handling.
 */
package app.transaction;

public class ScrollDelegate
extends TaggedDelegate {
    public final OSerHolder asyncTagDelegate;

    public ScrollDelegate(OSerHolder app) {
        super(0, app);
        this.asyncTagDelegate = app;
    }

    @Override
    public final void onStateChanged(int state) {
        OSerHolder.dispatchStateChanged(this.asyncTagDelegate, state);
    }

    @Override
    public final void onSelected(int position) {
        OSerHolder.dispatchSelected(this.asyncTagDelegate, position);
    }
}
