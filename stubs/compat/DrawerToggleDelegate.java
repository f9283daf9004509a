// Plain stand-in for the support library's ActionBarDrawerToggle.Delegate under the app's names
// for its members: the home indicator, its description and the themed context of the action bar.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Lets a drawer toggle show its indicator in an action bar.
 */
public interface DrawerToggleDelegate {

    void setHomeActionDescription(int description);

    void setHomeIndicator(Drawable drawable, int description);

    boolean isHomeAsUpEnabled();

    Drawable getHomeAsUpIndicator();

    Context getContext();
}
