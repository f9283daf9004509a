// Plain stand-in for the compat library's colour helper (ColorUtils.setAlphaComponent), as the
// library copy app.drawing.ColorPickerPaints reaches it.
package app.colors;

/** Colour helpers. */
public final class ColorAlpha {

    private ColorAlpha() {
    }

    /** The colour with its alpha replaced (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        // No range check here; ColorUtils throws IllegalArgumentException outside 0 to 255.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
