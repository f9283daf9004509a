// Plain stand-in for the menu builder of the support library under its obfuscated name (k.k_2),
// which only library branches of the app's merged dispatch classes reach. It is the real
// androidx MenuBuilder, with its root menu (k) and closing (c) under the short names.
package k;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A menu of the support library's popup and action menus.
 */
public class k_2 extends MenuBuilder {

    public k_2(Context context) {
        super(context);
    }

    /** The root menu; a plain menu is its own root. */
    public k_2 k() {
        // C_2, which does not override this, also gets itself; androidx SubMenuBuilder gives its
        // parent menu's root.
        return this;
    }

    /** Closes the menu, and with allMenus true every parent menu too. */
    public void c(boolean allMenus) {
        close(allMenus);
    }
}
