// Plain stand-in for the fragment library's FragmentManager under its obfuscated name, as the
// library branches of app.callbacks4.ActionCallback (the fragment lifecycle dispatcher) reach it.
package androidx.fragment.app;

import android.content.Context;

import app.callbacks4.ActionCallback;

/** A fragment manager. */
public class I_2 {

    /** The host, with its context. */
    public Host t = new Host();
    /** The parent fragment, or null. */
    public q_2 v;
    /** The lifecycle callbacks dispatcher. */
    public ActionCallback l = new ActionCallback(this);
    /** The launches for a result not answered yet, oldest first (app.recharge2.TaggedListener). */
    public final java.util.ArrayDeque<F_2> C = new java.util.ArrayDeque<>();
    /** The fragments held, found by their who (app.recharge2.TaggedListener). */
    public final Store c = new Store();

    /** The fragments of a manager. */
    public static class Store {
        public final java.util.HashMap<String, q_2> fragments = new java.util.HashMap<>();

        public q_2 findFragmentByWho(String who) {
            return fragments.get(who);
        }
    }

    /** The host of a fragment manager. */
    public static class Host {
        public Context t;
    }
}
