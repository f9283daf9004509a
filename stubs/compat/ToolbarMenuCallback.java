// Plain stand-in for the app-compat library's toolbar action bar menu callback (a library internal
// reached by the library branch of app.callbacks.ResponseHandler); only the read fields.
package compat;

import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;

/** The menu callback of a toolbar action bar. */
public class ToolbarMenuCallback {

    public Host toolbarHost;
    public Window.Callback windowCallback;

    /** The toolbar wrapper of the action bar. */
    public static class Host {
        public ToolbarRef toolbar;
    }

    /** The toolbar, with its menu view. */
    public static class ToolbarRef {
        public ActionMenuView s;
    }
}
