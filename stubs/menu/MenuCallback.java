// Plain stand-in for the app-compat library's menu callbacks (the menu's item and mode callback
// and the presenter's open and close callback) under the one name the library branches of the
// app's dispatch classes implement; each implementer overrides the members of its role.
package menu;

import android.view.MenuItem;

/** Told about a menu's items, mode changes, and opening and closing. */
public interface MenuCallback {

    /**
     * Returns false by default in this stub, while app-compat's menu callback declares this method
     * abstract.
     */
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    default void onMenuModeChange(MenuBuilder menu) {
    }

    default boolean onMenuItemClicked(MenuModel menu, MenuItem item) {
        return false;
    }

    default void onMenuChanged(MenuModel menu) {
    }

    default boolean onNavigationItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    default void onItemReselected(MenuModel menu) {
    }

    default void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
    }

    default boolean onMenuOpened(MenuModel menu) {
        return false;
    }
}
