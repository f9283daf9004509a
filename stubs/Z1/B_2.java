// Replaces androidx.core's Preconditions under its renamed name (Z1.B_2) as the merged classes
// of the app reach it (app.recharge.LogoutHandler, app.callbacks4.ActionCallback,
// app.tasks.DispatchTask); g is checkNotNull, done by the real class.
package Z1;

import androidx.core.util.Preconditions;

/** Argument checks. */
public final class B_2 {

    private B_2() {
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T g(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
