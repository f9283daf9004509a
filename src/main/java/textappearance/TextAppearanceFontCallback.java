/*
 * Receives the result of the font request made in TextAppearance.fetchFontAsync and hands it on to
 * a y1_2. Either outcome sets fontLoaded so the TextAppearance stops retrying. On success the
 * typeface is recreated with textStyle and forwarded through J with false; on failure the code is
 * forwarded through I.
 */
package textappearance;

import fontresources.FontRequestCallback;

import android.graphics.Typeface;

import com.google.android.gms.internal.measurement.y1_2;

public final class TextAppearanceFontCallback extends FontRequestCallback {
    public final y1_2 delegate;
    public final TextAppearance textAppearance;

    public TextAppearanceFontCallback(TextAppearance textAppearance, y1_2 delegate) {
        this.textAppearance = textAppearance;
        this.delegate = delegate;
    }

    @Override
    public final void onRequestFailed(int i) {
        this.textAppearance.fontLoaded = true;
        this.delegate.I(i);
    }

    @Override
    public final void onTypefaceRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        // Recreated so the fetched family carries the appearance's bold or italic style.
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        Typeface created = textAppearance.typeface;
        this.delegate.J(created, false);
    }
}
