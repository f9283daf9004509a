// Plain stand-in for the material library's navigation bar item view under its obfuscated name
// (R2.d), as the library branch (kind 1) of app.listener.ViewClickHandler reaches it: the item it
// shows.
package R2;

import android.content.Context;
import android.widget.FrameLayout;

/** One item view of a navigation bar. */
public class d extends FrameLayout {
    private k.m_2 itemData;

    public d(Context context) {
        super(context);
    }

    /**
     * Nothing sets itemData here, so this is always null.
     */
    public k.m_2 getItemData() {
        return itemData;
    }
}
