// The coordinator layout with the private inset fields of the real CoordinatorLayout
// (mLastInsets, mDrawStatusBarBackground) as the copy of its insets listener in
// app.transaction.TaggedDelegate reads and writes them.
package coordinator;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import viewcompat.WindowInsetsCompat;

/** A coordinator layout with its last insets. */
public class CoordinatorFields extends CoordinatorLayout {

    public WindowInsetsCompat mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorFields(Context context) {
        super(context);
    }
}
