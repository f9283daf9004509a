// Plain stand-in for the compat library's Insets value, as the library branch of
// app.callbacks2.CallbackHandler reads it.
package graphics;

/** Left, top, right and bottom insets. */
public final class InsetValues {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
