// Plain stand-in for a fragment library internal under its renamed name (a special effect's
// completion), as the library branch of app.callbacks2.PaymentResponseHandler reaches it.
package androidx.fragment.app;

/** A special effect of a fragment operation; d() marks it complete. */
public class f_2 {

    public boolean completed;

    public void d() {
        completed = true;
    }
}
