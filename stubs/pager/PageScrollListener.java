// Replaces the view pager's page change listener (androidx ViewPager.OnPageChangeListener) under the
// name the cycle pager's listener (ui.cycle.CyclePageChangeListener) implements, whose
// onPageScrolled takes no pixel offset.
package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Follows page scrolling of a ViewPager.
 */
public interface PageScrollListener extends ViewPager.OnPageChangeListener {

    void onPageScrolled(int position, float positionOffset);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(position, positionOffset);
    }
}
