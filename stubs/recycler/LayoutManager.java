// Plain stand-in for the recycler library's layout manager, as the library copy
// app.transaction.TaggedDelegate reads it.
package recycler;

import android.view.View;
import android.view.ViewGroup;

/** Lays out the children of a list. */
public class LayoutManager {

    public ViewGroup parent;
    public int height;

    public View getChildAt(int index) {
        return parent == null ? null : parent.getChildAt(index);
    }

    public int getPaddingTop() {
        return parent == null ? 0 : parent.getPaddingTop();
    }

    public int getPaddingBottom() {
        return parent == null ? 0 : parent.getPaddingBottom();
    }
}
