// Plain stand-in for the compat library's apply-window-insets listener, as the library branch of
// app.wrapper.TaggedHolder implements it.
package viewcompat;

import android.view.View;

/** Told the window insets of a view. */
public interface InsetsListener {

    WindowInsetsHolder applyWindowInsets(View view, WindowInsetsHolder insets);
}
