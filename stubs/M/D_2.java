// Plain stand-in for the compat library's ViewCompat helpers under their obfuscated name (M.D_2),
// as the library branch of app.callbacks4.ActionCallback reaches them.
package M;

import android.view.View;

/** View helpers. */
public final class D_2 {

    private D_2() {
    }

    /** Asks the view to have its window insets applied again. */
    public static void c(View view) {
        view.requestApplyInsets();
    }
}
