// Plain stand-in for the material library's NavigationMenuPresenter under its obfuscated name
// (P2.r_2), as the library branch (kind 0) of app.listener.ViewClickHandler reaches it: w is its
// menu adapter (e: updates suspended; h: the checked item), u its menu (q: perform the item's
// action), n updates the menu views.
package P2;

import androidx.appcompat.view.menu.MenuItemImpl;

/** The presenter of a navigation view's menu. */
public class r_2 {
    public Adapter w;
    public Menu u;

    /** Updates the menu views. */
    public void n(boolean cleared) {
    }

    /** The menu adapter. */
    public static class Adapter {
        public boolean e;

        /** Marks the item as the checked one. */
        public void h(MenuItemImpl item) {
        }
    }

    /** The menu. */
    public static class Menu {
        /** Performs the item's action; true when it was handled. */
        public boolean q(MenuItemImpl item, r_2 presenter, int flags) {
            // Always false in this stub, so no menu item's action ever runs.
            return false;
        }
    }
}
