// Plain stand-in for the app-compat ActionMenuView as the library branches (onMenuItemClicked,
// onMenuChanged) of app.recharge2.TaggedListener read its hidden listeners, which the real class
// does not expose.
package widget;

import menu.MenuCallback;

/** An action menu view's listeners. */
public class ActionMenuView {

    /** The item click listener (a TaggedListener whose target is the toolbar). */
    public ActionMenuListener S;
    /** The menu builder callback. */
    public MenuCallback N;
}
