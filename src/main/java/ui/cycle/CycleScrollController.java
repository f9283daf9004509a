/*
 * Sets up a cycle pager and holds the scroll state that its page-change listener and runnables
 * read and write. The constructor registers a listener and a holder on the pager, sets fixed pager
 * options, reads styled attributes and installs a scroller. Any change to duration or interpolator
 * must be followed by replaceScroller, which puts a new DurationScroller into the pager by
 * reflection. handleTouchEvent decides whether an event is taken and may rewrite it, and
 * getRealPosition maps the pager's index into the wrapped adapter's range.
 */
package ui.cycle;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import app.wrapper.TaggedHolder;

import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

import java.lang.reflect.Field;

public final class CycleScrollController {
    public InfinitePagerAdapter infiniteAdapter;
    public float positionOffset;
    public float selectedPosition;
    public int scrollState;
    public int lastDragPosition;
    public boolean isDragging;
    public boolean isSettling;
    public boolean isTouchActive;
    public boolean isFlinging;
    public boolean touchBlocked;
    public boolean isReady;
    public boolean isPendingFakeDrag;
    public int dragState;
    public GenerateOtpCallback pageTransformer;
    public Interpolator scrollInterpolator;
    /**
     * Both start at 1, the values CyclePageChangeListener restores whenever the offset returns to
     * zero.
     */
    public int direction = 1;
    public int phase = 1;
    public final Rect touchBounds = new Rect();
    public boolean wrapEnabled = true;
    public final Context context;
    public final CycleView viewPager;
    public final View view;
    public float minFlingDistance;
    public float swipeThreshold;
    public float fadeRatio;
    public float scaleRatio;
    public float transitionOffset;
    public int scrollDuration = 500;

    public CycleScrollController(Context context, CycleView viewPager, AttributeSet attrs) {
        Handler handler = new Handler();
        PendingScrollRunnable clearRunnable = new PendingScrollRunnable(this, 0);
        CyclePageChangeListener pageChangeListener = new CyclePageChangeListener(this);
        this.context = context;
        this.viewPager = viewPager;
        this.view = (View) viewPager;
        TaggedHolder holder = new TaggedHolder(7, this);
        ((HorizontalInfiniteCycleViewPager) viewPager).A(holder);
        ((ViewPager) viewPager).addOnPageChangeListener(pageChangeListener);
        viewPager.setClipChildren(false);
        viewPager.setDrawingCacheEnabled(false);
        viewPager.setWillNotCacheDrawing(true);
        viewPager.setPageMargin(0);
        viewPager.setOffscreenPageLimit(2);
        // Mode 2 is View.OVER_SCROLL_NEVER.
        viewPager.setOverScrollMode(2);
        // This first scroller is built with a null interpolator and the default duration. When
        // attrs is null it is the only one installed.
        replaceScroller();
        if (attrs != null) {
            // Each getter index is a position in StyleAttrs.attrIds, so reordering that array
            // changes what every value reads.
            TypedArray style = context.obtainStyledAttributes(attrs, StyleAttrs.attrIds);
            try {
                this.minFlingDistance = style.getDimension(5, 30.0f);
                this.swipeThreshold = style.getDimension(0, 50.0f);
                this.fadeRatio = style.getFloat(4, 0.55f);
                this.transitionOffset = (this.scaleRatio - this.fadeRatio) * 0.5f;
                this.scaleRatio = style.getFloat(2, 0.8f);
                this.transitionOffset = (this.scaleRatio - this.fadeRatio) * 0.5f;
                this.wrapEnabled = style.getBoolean(3, true);
                this.scrollDuration = style.getInteger(6, 500);
                // Installs the configured duration while scrollInterpolator is still unset;
                // setScrollInterpolator below replaces the scroller again with both settings.
                replaceScroller();
                Interpolator interpolator = null;
                try {
                    // A zero resource id or a resource that cannot be loaded leaves null, and
                    // finally passes it on, so setScrollInterpolator substitutes its default.
                    int resourceId = style.getResourceId(1, 0);
                    if (resourceId != 0) {
                        interpolator = AnimationUtils.loadInterpolator(context, resourceId);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } finally {
                    setScrollInterpolator(interpolator);
                }
            } finally {
                style.recycle();
            }
        }
    }

    public final int getRealPosition() {
        CycleView viewPager = this.viewPager;
        // With three or more pages the index is reduced modulo the wrapped count, which needs
        // infiniteAdapter to be set; for example, item 7 with 3 wrapped pages gives 1.
        if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() >= 3) {
            InfinitePagerAdapter adapter = this.infiniteAdapter;
            return viewPager.getCurrentItem() % adapter.wrappedAdapter.getCount();
        }
        return viewPager.getCurrentItem();
    }

    public final void beginFakeDrag() {
        CycleView viewPager = this.viewPager;
        if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() != 0 && viewPager.getChildCount() != 0) {
            ((ViewPager) viewPager).beginFakeDrag();
        }
    }

    public final boolean handleTouchEvent(MotionEvent motionEvent) {
        CycleView viewPager = this.viewPager;
        // Returns false when the adapter is missing or empty, touch is blocked or a fake drag is
        // running; otherwise the event is kept, possibly rewritten.
        if ((viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0 || this.touchBlocked || ((ViewPager) viewPager).isFakeDragging()) ? false : true) {
            // Action 1 is MotionEvent.ACTION_UP, so a second pointer or lost window focus ends the
            // gesture.
            if (motionEvent.getPointerCount() > 1 || !viewPager.hasWindowFocus()) {
                motionEvent.setAction(1);
            }
            int action = motionEvent.getAction();
            Rect rect = this.touchBounds;
            View view = this.view;
            // ACTION_DOWN records the view's bounds in parent coordinates. A later ACTION_MOVE is
            // shifted into those coordinates and becomes ACTION_UP once it leaves them: with
            // bounds 0 to 500 wide and left 0, x 520 ends the gesture.
            if (action == 0) {
                rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            } else if (motionEvent.getAction() == 2 && !rect.contains(view.getLeft() + ((int) motionEvent.getX()), view.getTop() + ((int) motionEvent.getY()))) {
                motionEvent.setAction(1);
            }
            return true;
        }
        return false;
    }

    public final void replaceScroller() {
        CycleView viewPager = this.viewPager;
        if (viewPager == null) {
            return;
        }
        try {
            // mScroller is private to ViewPager, so a failure to find or set it is only logged and
            // the pager keeps its current scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);

            DurationScroller scroller =
                    new DurationScroller(context, scrollInterpolator);
            scroller.duration = scrollDuration;
            field.set(viewPager, scroller);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setScrollInterpolator(Interpolator interpolator) {
        // A null interpolator is replaced by EasingInterpolator(0), so after this call the
        // installed scroller always has one.
        this.scrollInterpolator = interpolator == null ? new EasingInterpolator(0) : interpolator;
        replaceScroller();
    }
}
