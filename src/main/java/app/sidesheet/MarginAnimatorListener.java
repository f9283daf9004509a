/*
 * On each animation frame, passes the animator's fraction, startMargin and 0 to AnimUtils.lerp. It
 * writes the result into the shared layout params through the sheet margin setter of behavior.s,
 * then asks the view to lay out again.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import animation.AnimUtils;

import com.google.android.material.sidesheet.SideSheetBehavior;

// Updates the margin size as the state transition animation progresses.
public final class MarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final SideSheetBehavior behavior;
  public final ViewGroup.MarginLayoutParams params;
  public final int startMargin;
  public final View view;

  public MarginAnimatorListener(
      SideSheetBehavior behavior,
      ViewGroup.MarginLayoutParams params,
      int startMargin,
      View view) {
    this.behavior = behavior;
    this.params = params;
    this.startMargin = startMargin;
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    behavior.s.setSheetMargin(
        params, AnimUtils.lerp(animation.getAnimatedFraction(), startMargin, 0));
    // Changing the layout params fields in place does not trigger a new layout by itself, so this
    // call is needed for the margin to take effect.
    view.requestLayout();
  }
}
