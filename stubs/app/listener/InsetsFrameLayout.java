// Plain stand-in for the material library's scrim-insets frame layout under the name the library
// branch of app.wrapper.TaggedHolder uses: the real layout plus the fields that branch reads.
package app.listener;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.internal.ScrimInsetsFrameLayout;

/** A frame layout that draws a scrim over its insets. */
public class InsetsFrameLayout extends ScrimInsetsFrameLayout {

    public Rect insetsRect;
    public Drawable insetForeground;
    public NavigationPresenter presenter = new NavigationPresenter();

    public InsetsFrameLayout(Context context) {
        super(context);
    }
}
