// Plain stand-in for a library callback under the name a library branch of
// app.callbacks2.PaymentResponseHandler removes it from a handler.
package dispatch;

/** A posted callback; running it does nothing. */
public class CallbackToken implements Runnable {

    @Override
    public void run() {
    }
}
