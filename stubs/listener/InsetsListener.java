// Plain stand-in for the material library's insets listener with the view's initial padding, as
// the library branch of app.callbacks.ResponseHandler implements it.
package listener;

import android.view.View;

import insets.WindowInsetsState;

/** Told the window insets of a view and the view's initial padding. */
public interface InsetsListener {

    WindowInsetsState applyWindowInsets(View view, WindowInsetsState insets, ViewPaddingState initialPadding);
}
