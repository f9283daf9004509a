/*
 * Declares the pager operations that CycleScrollController calls, with names and signatures
 * matching ViewPager's own, as the controller also casts the same object to ViewPager.
 */
package ui.cycle;

import pager.PagerAdapterBase;

public interface CycleView {
    PagerAdapterBase getAdapter();

    int getChildCount();

    int getCurrentItem();

    boolean hasWindowFocus();

    boolean post(Runnable runnable);

    void setClipChildren(boolean z);

    void setCurrentItem(int i);

    void setDrawingCacheEnabled(boolean z);

    void setOffscreenPageLimit(int i);

    void setOverScrollMode(int i);

    void setPageMargin(int i);

    void setWillNotCacheDrawing(boolean z);
}
