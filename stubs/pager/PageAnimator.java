// Replaces the view pager's page transformer (androidx ViewPager.PageTransformer) under the name the
// cycle pager's transformer (TaggedHolder) implements.
package pager;

import androidx.viewpager.widget.ViewPager;

/**
 * Transforms a page as it scrolls (transformPage).
 */
public interface PageAnimator extends ViewPager.PageTransformer {
}
