// Plain stand-in for the compat library's Insets value (a library internal reached by the library
// branch of app.callbacks.ResponseHandler).
package geometry;

/** Left, top, right and bottom insets. */
public final class EdgeInsets {

    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
