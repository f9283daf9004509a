// Plain stand-in for the compat library's window insets (a library internal reached by the library
// branch of app.wrapper.TaggedHolder); only the called members.
package viewcompat;

/** Window insets of a view. */
public class WindowInsetsHolder {

    public final InsetsImpl impl;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public WindowInsetsHolder(InsetsImpl impl) {
        this.impl = impl;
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
