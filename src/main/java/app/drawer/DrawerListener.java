/*
 * Callbacks fired when a drawer closes, opens or slides by slideOffset.
 */
package app.drawer;

import android.view.View;

public interface DrawerListener {
    void onDrawerClosed(View drawerView);

    void onDrawerOpened(View drawerView);

    void onDrawerSlide(float slideOffset);
}
