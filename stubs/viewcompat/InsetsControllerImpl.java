// Plain stand-in for the compat library's window-insets controller for API 30 and later, as the
// library branch of app.wrapper.TaggedHolder builds it; it holds the view or the platform
// controller.
package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

import app.handler.ActionHandler;

/** The insets controller of a view. */
public class InsetsControllerImpl extends ActionHandler {

    public View view;
    public WindowInsetsController controller;

    public InsetsControllerImpl(int type, View view) {
        super(type, view);
        this.view = view;
    }
}
