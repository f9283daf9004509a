package textappearance;

import android.graphics.Typeface;

import com.google.android.gms.internal.measurement.y1_2;

/**
 * Forwards a font result to a FontCallback. Once cancelled is set, both the failure and the
 * success paths stop reporting.
 */
public final class TypefaceCallback extends y1_2 {
    public final FontCallback callback;
    public final Typeface typeface;
    public boolean cancelled;

    public TypefaceCallback(FontCallback fontCallback, Typeface typeface) {
        super(0);
        this.typeface = typeface;
        this.callback = fontCallback;
    }

    @Override
    public final void I(int i) {
        if (!this.cancelled) {
            this.callback.onFontRetrieved(this.typeface);
        }
    }

    @Override
    public final void J(Typeface typefaceLoaded, boolean fontWasResolvedSynchronously) {
        if (!this.cancelled) {
            this.callback.onFontRetrieved(typefaceLoaded);
        }
    }
}
