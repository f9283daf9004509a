// Plain stand-in for a fragment library internal under its renamed name (a fragment operation),
// as library branches of app.callbacks2.PaymentResponseHandler and app.recharge2.TaggedListener
// reach it.
package androidx.fragment.app;

/** A pending fragment operation; a() runs its completion listeners. */
public class V_2 {

    public final java.util.ArrayList<Runnable> listeners = new java.util.ArrayList<>();

    public void a() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
