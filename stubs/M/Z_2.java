// Plain stand-in for the compat library's view property animator under its obfuscated name
// (M.Z_2), as the library branch of app.callbacks4.ActionCallback reaches it; handed to the
// platform ViewPropertyAnimator.
package M;

import android.view.View;

/** Animates a view's properties. */
public class Z_2 {

    public final View view;

    public Z_2(View view) {
        this.view = view;
    }

    /** Animates the alpha to the value. */
    public Z_2 a(float alpha) {
        view.animate().alpha(alpha);
        return this;
    }

    /** Cancels the animation. */
    public void b() {
        view.animate().cancel();
    }

    /** Sets the listener of the animation (the stand-in keeps none). */
    public Z_2 d(Object listener) {
        return this;
    }
}
