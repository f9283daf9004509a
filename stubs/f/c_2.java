// Plain stand-in for the drawer toggle's internals under its obfuscated name (f.c_2, the library's
// ActionBarDrawerToggle), as the toolbar-navigation branch of ViewClickHandler (kind 27) reaches
// them: only the drawer layout it toggles. The app's drawer uses the real
// androidx.appcompat.app.ActionBarDrawerToggle, which sets its own navigation click listener, so
// nothing in the app creates that branch.
package f;

import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 {
    /** The drawer layout the toggle opens and closes. */
    public DrawerLayout b;
}
