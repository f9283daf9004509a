// Plain stand-in for the event transport library's transport context, as the library branch of
// app.callbacks2.CallbackHandler reschedules it.
package transport;

/** A backend and priority that events are sent to. */
public class DeliveryContext {
}
