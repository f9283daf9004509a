/*
 * Adapts the material TextAppearanceFontCallback to a FontCallback. It passes on the loaded
 * typeface, or the fallback typeface given at construction when loading fails. Once cancelled is
 * true, neither outcome reaches the callback.
 */
package textappearance;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceCallback extends TextAppearanceFontCallback {
    public final FontCallback callback;
    public final Typeface typeface;
    /**
     * Checked before every delivery; nothing in this class sets it.
     */
    public boolean cancelled;

    public TypefaceCallback(FontCallback fontCallback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = fontCallback;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        if (!this.cancelled) {
            // On failure the stored fallback typeface is delivered, so the receiver always gets
            // some typeface.
            this.callback.onFontRetrieved(this.typeface);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typefaceLoaded, boolean fontWasResolvedSynchronously) {
        if (!this.cancelled) {
            this.callback.onFontRetrieved(typefaceLoaded);
        }
    }
}
