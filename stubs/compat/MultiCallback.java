// Plain stand-in for a library window-insets listener interface (renamed compat.MultiCallback)
// that the merged app.callbacks3.ResponseHandler implements for a library branch no app code
// registers.
package compat;

import android.view.View;

/**
 * Receives the window insets of a view and returns the insets to pass on.
 */
public interface MultiCallback {

    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
