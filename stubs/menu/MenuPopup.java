// Plain stand-in for the app-compat library's overflow menu popup (a library internal reached by
// the library branch of app.callbacks.ResponseHandler).
package menu;

import android.widget.PopupWindow;

/** The popup of an overflow menu. */
public class MenuPopup {

    public PopupWindow popupWindow;

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }
}
