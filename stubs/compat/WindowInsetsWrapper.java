// Plain stand-in for the compat library's window insets, as the library branch of
// app.callbacks2.CallbackHandler reads them.
package compat;

import graphics.InsetValues;

/** Window insets of a view. */
public class WindowInsetsWrapper {

    /** Insets that are all consumed. */
    public static final WindowInsetsWrapper CONSUMED = new WindowInsetsWrapper();

    public final Impl impl = new Impl();

    /** The values behind the insets. */
    public static class Impl {

        public InsetValues values = new InsetValues(0, 0, 0, 0);

        /** The insets of the types in the mask (the stand-in keeps one set). */
        public InsetValues getInsets(int typeMask) {
            return values;
        }
    }
}
