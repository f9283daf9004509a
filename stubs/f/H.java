// Plain stand-in for the toolbar action bar of the support library under its obfuscated name
// (f.H): b.a is its toolbar (p: whether the overflow menu shows), c the window callback.
package f;

import android.view.Window;

/**
 * An action bar shown by a toolbar.
 */
public class H {

    /** The toolbar wrapper. */
    public Wrapper b = new Wrapper();
    /** The window's callback, told of panel changes. */
    public Window.Callback c;

    /** Holds the toolbar. */
    public static class Wrapper {
        public Bar a = new Bar();
    }

    /** The toolbar. */
    public static class Bar {
        /** Whether the overflow menu is showing. */
        public boolean p() {
            return false;
        }
    }
}
