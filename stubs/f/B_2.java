// Plain stand-in for the app-compat library's delegate implementation under its obfuscated name
// (f.B_2), as the library branch of app.callbacks4.ActionCallback (its action mode callback)
// reaches it; only the read fields.
package f;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import M.Z_2;

/** The app-compat delegate of an activity. */
public class B_2 {

    /** The action mode popup, or null. */
    public Object O;
    public Window D;
    public Runnable P;
    /** The action mode view, or null. */
    public View N;
    public Z_2 Q;
    /** The action mode, or null. */
    public Object M_3;
    public ViewGroup T;

    /** Tells the activity that the action mode finished. */
    public void J() {
    }
}
