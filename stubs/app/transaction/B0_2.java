// Replaces the appcompat pop-up list window under its renamed name (B0_2): reached only from
// library-only branches of the app's merged listeners (app.billing.ScrollListener).
package app.transaction;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/** The window, handler and queued resize task of a pop-up list. */
public class B0_2 {

    public PopupWindow R;
    public final Handler N = new Handler(Looper.getMainLooper());
    public final A0_2 J = new A0_2();
    /** The pop-up's list (SpinnerSelectionListener kind 15 unhides its selection). */
    public l.s0_2 u;
}
