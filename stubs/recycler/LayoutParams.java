// Plain stand-in for the recycler library's layout params, as the library copy
// app.transaction.TaggedDelegate reads their decoration insets.
package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Layout params of a list child. */
public class LayoutParams extends ViewGroup.MarginLayoutParams {

    public final Rect decorInsets = new Rect();

    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
