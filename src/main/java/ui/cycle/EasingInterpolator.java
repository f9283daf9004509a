/*
 * Maps animation progress 0..1 to an eased value; easing 0 selects a decaying sine curve, and
 * every other value selects the same quintic ease-out.
 */
package ui.cycle;

import android.view.animation.Interpolator;

public final class EasingInterpolator implements Interpolator {
    public final int easing;

    public EasingInterpolator(int i) {
        this.easing = i;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        switch (this.easing) {
            case 0:
                // Oscillates and settles toward 1: f=0 gives 0, and f=1 gives 1 − 2^-10, about
                // 0.999.
                return (float) ((Math.pow(2.0d, -10.0f * f) * Math.sin((((f - 0.125f) * 6.283185307179586d) / 0.5d))) + 1.0d);
            case 1:
                float f2 = f - 1.0f;
                // (f−1)^5+1 rises fast and flattens near 1: f=0.5 gives 1 − 0.03125 = 0.96875.
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
            case 2:
                float f3 = f - 1.0f;
                return (f3 * f3 * f3 * f3 * f3) + 1.0f;
            default:
                float f4 = f - 1.0f;
                return (f4 * f4 * f4 * f4 * f4) + 1.0f;
        }
    }
}
