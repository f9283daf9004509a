// Replaces appcompat's list pop-up (its list view and adapter) under the name the library-only
// branch of app.recharge.ItemClickListener (kind 17) uses; nothing in the app creates that kind.
package transaction;

import android.widget.ListAdapter;
import android.widget.ListView;

/** A pop-up list. */
public class ListPopup {
    public ListView listView;
    public ListAdapter adapter;

    /**
     * Does nothing in this stub, unlike appcompat's list pop-up, whose dismiss closes the pop-up
     * window.
     */
    public void dismiss() {
    }
}
