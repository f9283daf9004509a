// Plain stand-in for the app-compat library's action menu presenter, as the library copy
// app.transaction.TaggedDelegate asks it.
package app.transaction;

/** The presenter of a toolbar's overflow menu. */
public class OverflowMenuPresenter {

    public boolean overflowMenuShowing;

    public boolean isOverflowMenuShowing() {
        return overflowMenuShowing;
    }
}
