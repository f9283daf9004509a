package textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.gms.internal.measurement.y1_2;

public final class PaintFontCallback extends y1_2 {
    public final Context context;
    public final y1_2 delegate;
    public final TextPaint paint;
    public final TextAppearance textAppearance;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, y1_2 delegate) {
        super(0);
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.delegate = delegate;
    }

    @Override
    public final void I(int i) {
        this.delegate.I(i);
    }

    @Override
    public final void J(Typeface typeface, boolean z) {
        TextPaint textPaint = this.paint;
        // The paint is updated before the delegate is told, so the delegate sees a paint that
        // already uses the new typeface.
        this.textAppearance.applyTypefaceToPaint(this.context, textPaint, typeface);
        this.delegate.J(typeface, z);
    }
}
