// Plain stand-in for the app-compat library's menu model (MenuBuilder) under the name the library
// branches of the app's dispatch classes use.
package menu;

import android.view.Menu;

/** A menu. */
public interface MenuModel extends Menu {
}
