// Plain stand-in for the event transport store's metrics interface, as the library branch of
// app.callbacks2.CallbackHandler reaches the store through it.
package eventstore;

/** Gives the client metrics. */
public interface MetricsSource {
}
