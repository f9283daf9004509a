// Plain stand-in for the compat library's ViewCompat state, as the library copy
// app.transaction.TaggedDelegate reaches it.
package viewcompat;

import java.util.WeakHashMap;

/** View helpers. */
public final class ViewCompat {

    /** The animators of views. */
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewCompat() {
    }
}
