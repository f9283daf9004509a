// Plain stand-in for the material library's insets listener with the initial padding, as the
// library branch of app.support.PaymentCallback hands the insets to it.
package app.listener;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/** Applies window insets to a view with its initial padding. */
public interface DialogHolder {

    WindowInsetsCompat apply(View view, WindowInsetsCompat insets, PaddingState initialPadding);
}
