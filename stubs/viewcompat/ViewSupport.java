// Plain stand-in for the compat library's view helpers (a library internal reached by the library
// branches of app.wrapper.TaggedHolder); only the called members.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

/** View helpers. */
public final class ViewSupport {

    public static WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }

    /** Hands the insets to the view; the platform applies them on its own layout pass. */
    public static WindowInsetsHolder dispatchApplyWindowInsets(View view, WindowInsetsHolder insets) {
        view.requestApplyInsets();
        // The given insets come back unchanged, unlike ViewCompat, which returns the insets the
        // view's dispatch gave back.
        return insets;
    }
}
