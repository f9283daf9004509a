// Plain stand-in for the material library's navigation bar menu view under its obfuscated name
// (R2.f_2), as the library branch (kind 1) of app.listener.ViewClickHandler reaches it: W is its
// menu (q performs an item's action), V its presenter.
package R2;

/** The menu view of a navigation bar. */
public class f_2 {
    public Menu W;
    public Object V;

    /** The menu. */
    public static class Menu {
        /** Performs the item's action; true when it was handled. */
        public boolean q(k.m_2 item, Object presenter, int flags) {
            // Always false here; the item's action never runs.
            return false;
        }
    }
}
