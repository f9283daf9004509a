// Plain stand-in for the material library's view helpers, as the library branch of
// app.callbacks.ResponseHandler reaches them.
package listener;

import android.view.View;

/** View helpers. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
