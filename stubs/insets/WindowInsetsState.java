// Plain stand-in for the compat library's window insets (a library internal reached by the library
// branch of app.callbacks.ResponseHandler); only the called members.
package insets;

/** Window insets of a view. */
public class WindowInsetsState {

    public final InsetsHolder holder;

    public WindowInsetsState(InsetsHolder holder) {
        this.holder = holder;
    }

    /** The bottom system-window inset. */
    public int getBottomInset() {
        return holder.getInsets(7).bottom;
    }
}
