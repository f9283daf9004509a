// The collapsing toolbar layout with the package-private last-insets field of the real
// CollapsingToolbarLayout, as the copy of its insets listener in app.transaction.TaggedDelegate
// reads and writes it.
package app.transaction;

import android.content.Context;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import viewcompat.WindowInsetsCompat;

/** A collapsing toolbar layout with its last insets. */
public class CollapsingFields extends CollapsingToolbarLayout {

    public WindowInsetsCompat lastInsets;

    public CollapsingFields(Context context) {
        super(context);
    }
}
