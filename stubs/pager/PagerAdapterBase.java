// Replaces the view pager's page adapter (androidx PagerAdapter) under the name the cycle pager's
// code and its adapters use: the real PagerAdapter, nothing added.
package pager;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A ViewPager adapter.
 */
public abstract class PagerAdapterBase extends PagerAdapter {
}
