// Plain stand-in for the compat library's window insets, as the library copy
// app.transaction.TaggedDelegate reads them.
package viewcompat;

/** Window insets of a view. */
public class WindowInsetsCompat {

    public final WindowInsetsImpl impl = new WindowInsetsImpl();

    public int getSystemWindowInsetTop() {
        return impl.systemWindowInsetTop;
    }
}
