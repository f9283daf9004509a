// Plain stand-in for the event transport store's cleanup interface, as the library branch of
// app.callbacks2.CallbackHandler reaches the store through it.
package eventstore;

/** Removes old events. */
public interface EventCleaner {
}
