// Plain stand-in for the recycler view's fast scroller under its obfuscated name (u0.j_2, the
// library's FastScroller), as the hide branch of DispatchTask (kind 12) reaches it: the animation
// state and the show/hide animator. The real androidx RecyclerView runs its own fast scroller, so
// nothing in the app creates that branch.
package u0;

import android.animation.ValueAnimator;

public class j_2 {
    /** The animator that fades the scroller in and out. */
    public final ValueAnimator z = ValueAnimator.ofFloat(0.0f, 1.0f);
    /** The animation state: 0 none, 1 fading in, 2 shown, 3 fading out. */
    public int A;
}
