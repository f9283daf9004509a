/*
 * Holds the paints, gradient arrays and path that a color picker reuses for drawing, with three
 * shades derived from one base color.
 */
package app.drawing;

import app.colors.ColorAlpha;

import android.graphics.Paint;
import android.graphics.Path;

public final class ColorPickerPaints {
    /**
     * Each colors array matches its positions array in length, three and four; only the positions
     * are preset, and the colors start as zeros.
     */
    public static final int[] colors3 = new int[3];
    public static final float[] positions3 = {0.0f, 0.5f, 1.0f};
    public static final int[] colors4 = new int[4];
    public static final float[] positions4 = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint centerPaint;
    public final Paint clearPaint;
    public final Paint fillPaint;
    public int highAlpha;
    public int lowAlpha;
    public int midAlpha;
    public final Path path = new Path();
    public final Paint shadowPaint;

    public ColorPickerPaints() {
        Paint clear = new Paint();
        this.clearPaint = clear;
        Paint center = new Paint();
        this.centerPaint = center;
        // centerPaint must already be assigned here because setBaseColor sets its color.
        setBaseColor(-16777216);
        clear.setColor(0);
        Paint fill = new Paint(4);
        this.fillPaint = fill;
        fill.setStyle(Paint.Style.FILL);
        // Copies fill's settings at this point, so later changes to fillPaint do not reach the
        // shadow paint.
        this.shadowPaint = new Paint(fill);
    }

    public final void setBaseColor(int color) {
        // The same color at alpha 68, 20 and 0; the center paint takes the alpha-68 value.
        this.highAlpha = ColorAlpha.withAlpha(color, 68);
        this.midAlpha = ColorAlpha.withAlpha(color, 20);
        this.lowAlpha = ColorAlpha.withAlpha(color, 0);
        this.centerPaint.setColor(this.highAlpha);
    }

}
