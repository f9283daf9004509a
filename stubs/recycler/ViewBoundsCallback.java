// Plain stand-in for the recycler library's view bounds check callback, as the library copy
// app.transaction.TaggedDelegate implements it.
package recycler;

import android.view.View;

/** Bounds of a parent and its children. */
public interface ViewBoundsCallback {

    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
