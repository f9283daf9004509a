// Plain stand-in for a library helper (renamed insets.InsetsHolder) that keeps a view's window
// insets, as the library branch of app.callbacks3.ResponseHandler reaches it.
package insets;

/**
 * Keeps the latest left, top and right insets; applyInsets hands them on.
 */
public class InsetsHolder {
    public int leftInset;
    public int topInset;
    public int rightInset;
    public int bottomInset;

    /** The kept insets (the stand-in keeps one set for every inset type). */
    public geometry.EdgeInsets getInsets(int typeMask) {
        return new geometry.EdgeInsets(leftInset, topInset, rightInset, bottomInset);
    }

    /** Applies the kept insets; the stand-in has no view to pad. */
    public void applyInsets() {
    }
}
