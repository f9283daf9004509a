// Plain stand-in for the view-pager library's page-change callback holder, as the library copies
// app.transaction.ScrollDelegate and OffsetScrollDelegate forward page events to it.
package app.transaction;

import androidx.viewpager2.widget.ViewPager2;

/** Forwards page events to a page-change callback. */
public class OSerHolder {

    public ViewPager2.OnPageChangeCallback callback;

    public static void dispatchStateChanged(OSerHolder holder, int state) {
        if (holder.callback != null) {
            holder.callback.onPageScrollStateChanged(state);
        }
    }

    public static void dispatchSelected(OSerHolder holder, int position) {
        if (holder.callback != null) {
            holder.callback.onPageSelected(position);
        }
    }

    public static void dispatchOffsetChanged(OSerHolder holder, int position, float offset) {
        if (holder.callback != null) {
            // Pixels are always 0 here, unlike ViewPager2, which passes the real pixel offset.
            holder.callback.onPageScrolled(position, offset, 0);
        }
    }
}
