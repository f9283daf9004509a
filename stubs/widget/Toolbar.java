// Plain stand-in for the app-compat Toolbar as the library branch (onMenuItemClicked) of
// app.recharge2.TaggedListener reads its hidden menu host and item listener, which the real class
// does not expose.
package widget;

import java.util.concurrent.CopyOnWriteArrayList;

/** A toolbar's menu providers and item listener. */
public class Toolbar {

    /** The menu host: its providers (androidx.fragment.app.A_2) in u. */
    public final MenuHost b0 = new MenuHost();
    /** The item click listener. */
    public ToolbarMenuListener d0;

    /** The menu providers of a toolbar. */
    public static class MenuHost {
        public final CopyOnWriteArrayList u = new CopyOnWriteArrayList();
    }
}
