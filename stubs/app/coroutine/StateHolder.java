// Plain stand-in for a library state cell (renamed app.coroutine.StateHolder) that the library
// branch of app.callbacks3.ResponseHandler (getState/updateState) moves between states.
package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import common.Sentinel;

/**
 * Holds one state object, changed only by compare-and-set; Sentinel.UNSET stands for no state.
 */
public class StateHolder {
    public static final AtomicReferenceFieldUpdater<StateHolder, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state");

    public volatile Object state;

    public StateHolder(Object initial) {
        this.state = initial == null ? Sentinel.UNSET : initial;
    }

    public boolean compareAndSet(Object expected, Object update) {
        return stateUpdater.compareAndSet(this, expected, update);
    }
}
