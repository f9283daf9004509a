// Plain stand-in for the fragment library's Fragment under its obfuscated name, as the library
// branches of the app's dispatch classes (app.callbacks4.ActionCallback, the fragment lifecycle
// dispatcher) reach it.
package androidx.fragment.app;

/** A fragment. */
public class q_2 {

    public I_2 manager;

    /** The fragment manager that holds this fragment. */
    public I_2 n() {
        return manager;
    }

    /** Told the result of an activity it started (app.recharge2.TaggedListener). */
    public void u(int requestCode, int resultCode, android.content.Intent data) {
    }
}
