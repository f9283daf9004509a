// Plain stand-in for a library window-insets value (renamed compat.InsetsCompat), as the library
// branch of app.callbacks3.ResponseHandler reads it.
package compat;

/**
 * Left, top, right and bottom insets in pixels.
 */
public class InsetsCompat {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
