// Plain stand-in for the compat library's window insets implementation, as the library copy
// app.transaction.TaggedDelegate reads it.
package viewcompat;

/** The values behind window insets. */
public class WindowInsetsImpl {

    public boolean consumed;
    public int systemWindowInsetTop;

    public boolean isConsumed() {
        return consumed;
    }

    /** The insets with the system window insets consumed. */
    public WindowInsetsCompat consumeSystemWindowInsets() {
        WindowInsetsCompat insets = new WindowInsetsCompat();
        insets.impl.consumed = true;
        return insets;
    }
}
