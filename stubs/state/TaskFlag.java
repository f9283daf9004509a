// Plain stand-in for a library flag, as the library branch of app.callbacks2.PaymentResponseHandler
// turns it off before removing pending callbacks.
package state;

/** Whether the pending task may still run. */
public class TaskFlag {

    public volatile boolean enabled = true;
}
