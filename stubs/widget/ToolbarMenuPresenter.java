// Plain stand-in for the app-compat library's action menu presenter (a private member of the real
// ActionMenuView), as the copy of the toolbar's menu callback in app.callbacks.ResponseHandler
// reaches it: closing its menus goes to the view's public dismissPopupMenus.
package widget;

import androidx.appcompat.widget.ActionMenuView;

import menu.MenuPopup;

/** The presenter of an action menu view. */
public class ToolbarMenuPresenter {

    public final ActionMenuView menuView;
    public MenuPopup popup;

    public ToolbarMenuPresenter(ActionMenuView menuView) {
        this.menuView = menuView;
    }

    /** The presenter of the view. */
    public static ToolbarMenuPresenter of(ActionMenuView menuView) {
        return new ToolbarMenuPresenter(menuView);
    }

    /** Closes the view's overflow and sub menus. */
    public void closeMenus() {
        menuView.dismissPopupMenus();
    }
}
