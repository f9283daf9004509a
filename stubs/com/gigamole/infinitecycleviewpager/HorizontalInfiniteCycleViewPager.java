// Replaces the infinite cycle view pager widget (com.gigamole infinitecycleviewpager, not served by
// any registry). It joins the library's own code that the first commit carries in ui.cycle: the
// controller (CycleScrollController) reads the style attributes, installs the scroller and filters
// touches, the page adapter is wrapped in InfinitePagerAdapter so the pages repeat without end, and
// the controller's fields hold the scale settings its page transformer reads.
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import pager.PagerAdapterBase;

import ui.cycle.CycleScrollController;
import ui.cycle.CycleView;
import ui.cycle.GenerateOtpCallback;
import ui.cycle.InfinitePagerAdapter;

/**
 * A horizontal ViewPager whose pages repeat without end and shrink away from the centre.
 */
public class HorizontalInfiniteCycleViewPager extends ViewPager implements CycleView {

    /** Fewest pages that are repeated; fewer pages are shown as they are. */
    public static final int MIN_CYCLE_COUNT = 3;

    public CycleScrollController controller;

    public HorizontalInfiniteCycleViewPager(Context context) {
        this(context, null);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new CycleScrollController(context, this, attrs);
    }

    /** Sets the page transformer (the name the controller calls). */
    public void A(PageTransformer transformer) {
        setPageTransformer(false, transformer);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (controller == null || !(adapter instanceof PagerAdapterBase) || adapter.getCount() < MIN_CYCLE_COUNT) {
            super.setAdapter(adapter);
            return;
        }
        controller.infiniteAdapter = new InfinitePagerAdapter((PagerAdapterBase) adapter);
        super.setAdapter(controller.infiniteAdapter);
        // Starts in the middle of the repeated pages, on the first real page.
        int middle = controller.infiniteAdapter.getCount() / 2;
        setCurrentItem(middle - middle % adapter.getCount(), false);
    }

    @Override
    public PagerAdapterBase getAdapter() {
        PagerAdapter adapter = super.getAdapter();
        return adapter instanceof PagerAdapterBase ? (PagerAdapterBase) adapter : null;
    }

    /** The position among the real pages. */
    public int getRealItem() {
        return controller.getRealPosition();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return controller.handleTouchEvent(event) && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return controller.handleTouchEvent(event) && super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public void setScrollDuration(int duration) {
        controller.scrollDuration = duration;
        controller.replaceScroller();
    }

    public void setInterpolator(Interpolator interpolator) {
        controller.setScrollInterpolator(interpolator);
    }

    /** Whether the pages between the centre and the edge get a medium scale. */
    public void setMediumScaled(boolean mediumScaled) {
        controller.wrapEnabled = mediumScaled;
    }

    public void setMaxPageScale(float maxPageScale) {
        controller.scaleRatio = maxPageScale;
        controller.transitionOffset = (controller.scaleRatio - controller.fadeRatio) * 0.5f;
    }

    public void setMinPageScale(float minPageScale) {
        controller.fadeRatio = minPageScale;
        controller.transitionOffset = (controller.scaleRatio - controller.fadeRatio) * 0.5f;
    }

    public void setCenterPageScaleOffset(float offset) {
        controller.swipeThreshold = offset;
    }

    public void setMinPageScaleOffset(float offset) {
        controller.minFlingDistance = offset;
    }

    public void setOnInfiniteCyclePageTransformListener(GenerateOtpCallback listener) {
        controller.pageTransformer = listener;
    }
}
