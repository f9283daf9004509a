// Plain stand-in for the material navigation view's item-selected listener, under the name the
// library branch of app.wrapper.TaggedHolder uses.
package navigation;

import com.google.android.material.navigation.NavigationView;

/** Told the selected navigation item. */
public interface NavItemListener extends NavigationView.OnNavigationItemSelectedListener {
}
