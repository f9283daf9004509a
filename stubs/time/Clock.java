// Plain stand-in for the event transport library's clock, as the library branch of
// app.callbacks2.PaymentResponseHandler reads it.
package time;

/** Tells the time. */
public interface Clock extends clock.TimeClock {
}
