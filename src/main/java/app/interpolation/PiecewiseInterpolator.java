/*
 * Maps progress onto a curve of evenly spaced samples, returning exactly 0 or 1 at or past the
 * ends and interpolating linearly between neighbouring samples otherwise.
 */
package app.interpolation;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {

    public final float step;
    public final float[] values;

    public PiecewiseInterpolator(float[] values) {
        this.values = values;
        step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float progress) {
        if (progress >= 1.0f) return 1.0f;
        else if (progress <= 0.0f) return 0.0f;

        // Pick the segment between two evenly spaced samples and the position inside it
        int index = Math.min((int) (progress * (values.length - 1)), values.length - 2);
        // Five samples give step 0.25; progress 0.6 then gives index 2 and fraction (0.6 - 0.5) /
        // 0.25 = 0.4.
        float fraction = (progress - index * step) / step;
        return values[index] + fraction * (values[index + 1] - values[index]);
    }
}
