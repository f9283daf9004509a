// Plain stand-in for the compat library's insets implementation (a library internal reached by
// the library branch of app.wrapper.TaggedHolder); only the called members.
package viewcompat;

import insets.InsetValues;

/** The values behind window insets. */
public class InsetsImpl {

    public InsetValues systemInsets = InsetValues.none;

    public InsetValues getSystemInsets() {
        return systemInsets;
    }

    /** The insets with the system insets consumed. */
    public WindowInsetsHolder consume() {
        return new WindowInsetsHolder(new InsetsImpl());
    }
}
