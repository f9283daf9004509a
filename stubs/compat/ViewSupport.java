// Plain stand-in for the compat library's ViewCompat helpers, as the library branches of
// app.callbacks2.CallbackHandler reach them.
package compat;

import android.view.View;

import java.util.WeakHashMap;

/** View helpers. */
public final class ViewSupport {

    /** Tags kept for views. */
    public static final WeakHashMap viewTags = new WeakHashMap();

    private ViewSupport() {
    }

    /** Offers the content to the view; gives what the view left (the stand-in's views take none). */
    public static Object performReceiveContent(View view, Object content) {
        return content;
    }
}
