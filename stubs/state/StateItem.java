// Plain stand-in for a lifecycle library internal under the app's name for it: a pending state
// change that dispatch() applies.
package state;

/**
 * A pending change dispatched once.
 */
public interface StateItem {

    void dispatch();
}
