// Replaces appcompat's list pop-up window internals (ListPopupWindow: its window, list, handler
// and pending resize task) under the name the library-only branches of app.recharge's merged
// listeners use (ItemClickListener kind 16, DrawableTouchListener's default kind).
package app.transaction;

import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;

/** A pop-up list. */
public class PopupHolder {
    public PopupWindow popupWindow;
    public ListView listView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable pendingRunnable;

    public void dismiss() {
        // Unlike ListPopupWindow.dismiss, this leaves pendingRunnable queued and listView set.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
