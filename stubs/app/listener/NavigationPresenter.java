// Plain stand-in for the material library's navigation menu presenter (a library internal reached
// by the library branch of app.wrapper.TaggedHolder); only the read fields.
package app.listener;

import android.view.View;
import android.view.ViewGroup;

/** The presenter of a navigation view's menu. */
public class NavigationPresenter {

    public int topInset;
    public boolean applyTopInset = true;
    public ViewGroup headerLayout;
    public View contentView;
}
