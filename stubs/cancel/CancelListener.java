// Plain stand-in for the fragment library's animation cancel listener, as the library branch of
// app.callbacks2.PaymentResponseHandler implements it: the real cancel signal's listener that
// cancels the running animation.
package cancel;

import androidx.core.os.CancellationSignal;

/** Cancels a running animation when its cancellation signal fires. */
public interface CancelListener extends CancellationSignal.OnCancelListener {

    void cancelAnimation();

    @Override
    default void onCancel() {
        cancelAnimation();
    }
}
