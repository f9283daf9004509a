/*
 * Applies each frame of a ValueAnimator to one widget: kind picks how the animated value is used
 * and target holds the widget it goes to. Each case casts both the animated value and target to
 * fixed types. A listener whose target or animator value type does not match its kind fails with
 * ClassCastException on the first frame. Kinds 5 and 6 ignore the value and only ask for a redraw.
 */
package app.parcel;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import effects.AnimatedOverlay;
import effects.AnimatedView;
import picker.DateSetListener;
import shape.SheetShapeDrawable;
import shape.SheetShapeState;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                SheetShapeDrawable shapeDrawable = ((BottomSheetBehavior) this.target).A;
                if (shapeDrawable != null) {
                    SheetShapeState shapeAppearanceModel = shapeDrawable.drawableState;
                    // Equal values are skipped so an unchanged frame causes no invalidate; dirty
                    // is set before invalidateSelf so it is already true when the redraw is
                    // requested.
                    if (shapeAppearanceModel.interpolation != floatValue) {
                        shapeAppearanceModel.interpolation = floatValue;
                        shapeDrawable.dirty = true;
                        shapeDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = (TextView) this.target;
                // Using the same factor on both axes keeps the text's proportions while it grows
                // or shrinks.
                view.setScaleX(floatValue2);
                view.setScaleY(floatValue2);
                return;
            case 2:
                // This case expects an Integer animator; the value becomes the horizontal scroll
                // position and the vertical one stays 0.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                ((TabLayout) this.target).scrollTo(intValue, 0);
                return;
            case 3:
                ((TextInputLayout) this.target).N0.p(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 4:
                // Turns a 0..1 fraction into a 0..255 alpha, truncating: 0.5 gives 127.5, cast to
                // 127. Both layers get the same alpha, then the host view is invalidated so it
                // redraws with them.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                DateSetListener listener = (DateSetListener) this.target;
                listener.firstLayer.setAlpha(alpha);
                listener.secondLayer.setAlpha(alpha);
                listener.hostView.invalidate();
                return;
            case 5:
                ((AnimatedView) this.target).invalidate();
                return;
            case 6:
                ((AnimatedOverlay) this.target).invalidate();
                return;
            // Every kind outside 0 to 6 lands here and expects an Integer animator value for the
            // scrim alpha.
            default:
                ((CollapsingToolbarLayout) this.target).setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
        }
    }
}
