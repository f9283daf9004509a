// Plain stand-in for the app-compat library's menu popup helper, as the library copy
// app.transaction.ToolbarClickListener dismisses it.
package actionview;

import android.widget.PopupWindow;

/** Shows a menu in a popup. */
public class PopupHelper {

    public PopupWindow popup;

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
