// Plain stand-in for the compat library's apply-window-insets listener, as the library copy
// app.transaction.TaggedDelegate implements it.
package viewcompat;

import android.view.View;

/** Told the window insets of a view. */
public interface DeviceInsetsListener {

    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
