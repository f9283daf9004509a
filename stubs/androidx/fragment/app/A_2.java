// Plain stand-in for the activity library's menu provider entry under its obfuscated name, as the
// library copy app.transaction.TaggedDelegate tells it that the menu changed.
package androidx.fragment.app;

/** A menu provider entry. */
public class A_2 {

    public final Provider a = new Provider();

    /** The provider of menu items. */
    public static class Provider {
        /** Told that the menu is prepared again. */
        public void s() {
        }

        /** Told that an item was selected; true when it handled it (app.recharge2.TaggedListener). */
        public boolean o() {
            return false;
        }
    }
}
