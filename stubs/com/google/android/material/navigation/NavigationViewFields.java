// Reads a package-private field of the material library's NavigationView (no public getter
// exists) for the copy of the view's menu callback in app.wrapper.TaggedHolder.
package com.google.android.material.navigation;

/** Field access for NavigationView. */
public final class NavigationViewFields {

    private NavigationViewFields() {
    }

    /** The listener set with setNavigationItemSelectedListener, or null. */
    public static NavigationView.OnNavigationItemSelectedListener listener(NavigationView view) {
        return view.listener;
    }
}
