// Plain stand-in for the event transport library's critical section, as the library branch of
// app.callbacks2.CallbackHandler implements it.
package sync;

/** Work run under the store's guard. */
public interface GuardedSection {

    Object execute();
}
