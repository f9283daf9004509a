/*
 * Turns pager scroll callbacks into CycleScrollController state: which page a scroll started from,
 * which way the offset moves, and when the scroll comes to rest. onPageScrollStateChanged only
 * records the state that onPageScrolled checks later.
 */
package ui.cycle;

import pager.PageScrollListener;

public final class CyclePageChangeListener implements PageScrollListener {
    public final CycleScrollController controller;

    public CyclePageChangeListener(CycleScrollController cycleScrollController) {
        this.controller = cycleScrollController;
    }

    @Override // pager.PageScrollListener
    public final void onPageScrolled(int i, float positionOffset) {
        boolean z;
        CycleScrollController cycleScrollController = this.controller;
        cycleScrollController.scrollState = 0;
        // Phase tracking is skipped while dragState is 2 unless touchBlocked is set. On the first
        // nonzero offset after a reset, the current item is stored and phase becomes 2 if i is
        // that item, else 3. Later frames flip between 2 and 3 as i moves onto or off it.
        if (cycleScrollController.dragState != 2 || cycleScrollController.touchBlocked) {
            if (cycleScrollController.phase == 1 && positionOffset > 0.0f) {
                cycleScrollController.selectedPosition = cycleScrollController.viewPager.getCurrentItem();
                cycleScrollController.phase = i == cycleScrollController.selectedPosition ? 2 : 3;
            }
            if (i == cycleScrollController.selectedPosition) {
                z = true;
            } else {
                z = false;
            }
            int i2 = cycleScrollController.phase;
            if (i2 == 2 && !z) {
                cycleScrollController.phase = 3;
            } else if (i2 == 3 && z) {
                cycleScrollController.phase = 2;
            }
        }
        // Compared with the previous frame: an offset that grows or stays equal gives 2, and one
        // that shrinks gives 3.
        if (cycleScrollController.positionOffset <= positionOffset) {
            cycleScrollController.direction = 2;
        } else {
            cycleScrollController.direction = 3;
        }
        // The raw offset is stored before snapping, so 0.00005 is kept here yet still counts as
        // zero below.
        cycleScrollController.positionOffset = positionOffset;
        if (Math.abs(positionOffset) < 1.0E-4f) {
            positionOffset = 0.0f;
        }
        // An offset at rest sets phase and direction back to 1 and clears every drag flag, so the
        // next scroll captures a fresh selectedPosition.
        if (positionOffset == 0.0f) {
            cycleScrollController.direction = 1;
            cycleScrollController.phase = 1;
            cycleScrollController.isTouchActive = false;
            cycleScrollController.isFlinging = false;
            cycleScrollController.isDragging = false;
            cycleScrollController.isSettling = false;
            cycleScrollController.touchBlocked = false;
        }
    }

    @Override // pager.PageScrollListener
    public final void onPageScrollStateChanged(int i) {
        this.controller.dragState = i;
    }

    @Override // pager.PageScrollListener
    public final void onPageSelected(int i) {
    }
}
