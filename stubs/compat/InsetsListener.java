// Plain stand-in for the compat library's apply-window-insets listener, as the library branch of
// app.callbacks2.CallbackHandler implements it.
package compat;

import android.view.View;

/** Told the window insets of a view. */
public interface InsetsListener {

    WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets);
}
