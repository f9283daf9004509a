/*
 * Margin layout params for drawer children, extended with per-child drawer state.
 */
package app.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class DrawerLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean isPeeking;
    /**
     * Fraction of the drawer on screen; DrawerDragCallback.K opens the drawer when this exceeds
     * 0.5 at zero velocity.
     */
    public float onScreen;
    public int gravity = 0;
    public int openState;

    public DrawerLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public DrawerLayoutParams(ViewGroup.MarginLayoutParams marginParams) {
        super(marginParams);
    }

    public DrawerLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public DrawerLayoutParams(int i, int i2) {
        super(i, i2);
    }
}
