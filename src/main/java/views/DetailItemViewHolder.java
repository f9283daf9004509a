package views;

import android.app.Activity;
import android.view.View;

/**
 * Badge of a screen's title area. The badge shows only when showBadge is set; nothing in the app
 * sets it, so a new holder leaves the badge hidden.
 */
public final class DetailItemViewHolder {

    public final Activity activity;
    /**
     * Defaults to false, and badgeView stays null until a screen sets it.
     */
    public boolean showBadge;
    public View badgeView;

    public DetailItemViewHolder(Activity activity) {
        this.activity = activity;
    }
}
