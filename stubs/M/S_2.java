// Plain stand-in for the compat library's ViewCompat under its obfuscated name (M.S_2), as the
// library branch of app.callbacks4.ActionCallback reaches it.
package M;

import android.view.View;

import java.util.WeakHashMap;

/** View helpers. */
public final class S_2 {

    /** The animators of views. */
    public static final WeakHashMap a = new WeakHashMap();

    private S_2() {
    }

    /** The animator of the view. */
    public static Z_2 a(View view) {
        Z_2 animator = (Z_2) a.get(view);
        if (animator == null) {
            animator = new Z_2(view);
            a.put(view, animator);
        }
        return animator;
    }
}
