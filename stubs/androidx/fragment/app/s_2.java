// Plain stand-in for a fragment library internal under its renamed name, as the library branch
// (flush) of app.recharge2.TaggedListener reaches it: v.L() runs the pending operations.
package androidx.fragment.app;

/** A holder of pending fragment operations. */
public class s_2 {

    public final Pending v = new Pending();

    /** Pending operations; L() runs them. */
    public static class Pending {

        public final java.util.ArrayList<Runnable> operations = new java.util.ArrayList<>();

        public void L() {
            for (Runnable operation : operations) {
                operation.run();
            }
            operations.clear();
        }
    }
}
