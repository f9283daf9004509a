/*
 * Drives a horizontal swipe-to-dismiss for a view under SwipeDismissBehavior: capture records the
 * pointer and starting left edge, dragging clamps movement to the allowed side and fades the view
 * by distance moved, and release decides between dismissing and snapping back before settling the
 * view with the behavior's DragHelper. While settling continues, a kind 0 DeferredAction is posted
 * to keep animating and report dismissal at the end; otherwise dismissal is reported directly.
 * Drag state changes pause or restore the timeout of the TransientBar behind the behavior's
 * SettlementCallback.
 */
package app.ui.motion;

import app.view.ViewRegistry;

import app.messaging.BarManager;

import app.callbacks3.SettlementCallback;

import app.bar.TransientBar;

import app.drag.DragCallback;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends DragCallback {
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means no pointer owns the view; onCapture sets it and onViewReleased resets it.
     */
    public int pointerId = -1;
    /**
     * Left edge at capture; fading, clamping and release targets are all measured from it.
     */
    public int startLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onCapture(View view, int activePointerId) {
        this.pointerId = activePointerId;
        this.startLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // The behavior's v is true only for the duration of the parent's disallow request.
            swipeDismissBehavior.v = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.v = false;
        }
    }

    @Override
    public final void onDragStateChanged(int state) {
        SettlementCallback settlementCallback = this.behavior.t;
        if (settlementCallback != null) {
            TransientBar bar = (TransientBar) settlementCallback.target;
            // State 0 restores the bar's timeout; states other than 0, 1 and 2 change nothing.
            if (state != 0) {
                // Dragging or settling keeps the bar from timing out.
                if (state == 1 || state == 2) {
                    BarManager.getInstance().pauseTimeout(bar.managerCallback);
                    return;
                }
                return;
            }
            BarManager.getInstance().restoreTimeout(bar.managerCallback);
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // Example: width 200 with y 0.1 and z 0.6 gives fade bounds 20 and 120; moving 70 px gives
        // alpha 1 - (70 - 20) / 100 = 0.5.
        float fadeStart = swipeDismissBehavior.y * width;
        float fadeEnd = width * swipeDismissBehavior.z;
        float abs = (float) Math.abs(left - this.startLeft);
        if (abs <= fadeStart) {
            view.setAlpha(1.0f);
        } else if (abs >= fadeEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - fadeStart) / (fadeEnd - fadeStart))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int targetLeft;
        boolean dismiss = false;
        // Clearing the pointer lets tryCaptureView accept any pointer again.
        this.pointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        if (xVelocity != 0.0f) {
            WeakHashMap weakHashMap = ViewRegistry.viewMap;
            // Direction 2 accepts a fling either way, 0 toward the end edge (right in LTR, left in
            // RTL), 1 toward the start edge, and any other value rejects it.
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.w;
            // A fling dismisses only in a direction the behavior allows.
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                if (isRtl) {
                    if (xVelocity < 0.0f) {
                        dismiss = true;
                    }
                } else if (xVelocity > 0.0f) {
                    dismiss = true;
                }
            } else if (swipeDirection != 1) {
                dismiss = false;
            } else if (isRtl) {
                if (xVelocity > 0.0f) {
                    dismiss = true;
                }
            } else if (xVelocity < 0.0f) {
                dismiss = true;
            }
            if (dismiss) {
                // The view leaves by one full width on the fling's side or the side it already
                // sits; example: startLeft 0, width 300 and negative velocity give -300.
                if (xVelocity < 0.0f || view.getLeft() < this.startLeft) {
                    targetLeft = this.startLeft - width;
                } else {
                    targetLeft = width + this.startLeft;
                }
                dismiss = true;
            } else {
                targetLeft = this.startLeft;
            }
        } else {
            // Without velocity the distance moved decides: width 300 with x 0.5 rounds to 150, so
            // 160 px to the right settles at startLeft + 300 and dismisses, while 100 px snaps
            // back.
            int left = view.getLeft() - this.startLeft;
            int round = Math.round(view.getWidth() * swipeDismissBehavior.x);
            dismiss = true;
            if (Math.abs(left) >= round) {
                if (xVelocity >= 0.0f && view.getLeft() >= this.startLeft) {
                    targetLeft = this.startLeft + width;
                } else {
                    targetLeft = this.startLeft - width;
                }
            } else {
                dismiss = false;
                targetLeft = this.startLeft;
            }
        }
        // settleAt returning true means settling continues over frames, so a kind 0 DeferredAction
        // carries dismiss to the end; otherwise the view is already in place and dismissal is
        // reported now.
        if (swipeDismissBehavior.s.settleAt(targetLeft, view.getTop())) {
            DeferredAction deferredAction = new DeferredAction(0, swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap2 = ViewRegistry.viewMap;
            view.postOnAnimation(deferredAction);
        } else if (dismiss) {
            SettlementCallback settlementCallback = swipeDismissBehavior.t;
            if (settlementCallback != null) {
                settlementCallback.onDismiss(view);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointer) {
        int currentPointer = this.pointerId;
        // Capture needs no owning pointer or the same one, and the behavior's w(view) must return
        // true.
        return (currentPointer == -1 || currentPointer == pointer) && this.behavior.w(view);
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        int maxLeft;
        int minLeft;
        WeakHashMap weakHashMap = ViewRegistry.viewMap;
        boolean isRtl = view.getLayoutDirection() == 1;
        int swipeDirection = this.behavior.w;
        // Direction 0 allows only the end side, 1 only the start side, others both. Example: LTR
        // direction 0 with startLeft 0 and width 300 clamps a drag to -50 back to 0.
        if (swipeDirection == 0) {
            if (isRtl) {
                minLeft = this.startLeft - view.getWidth();
                maxLeft = this.startLeft;
            } else {
                minLeft = this.startLeft;
                maxLeft = view.getWidth() + minLeft;
            }
        } else if (swipeDirection != 1) {
            minLeft = this.startLeft - view.getWidth();
            maxLeft = this.startLeft + view.getWidth();
        } else if (isRtl) {
            minLeft = this.startLeft;
            maxLeft = view.getWidth() + minLeft;
        } else {
            minLeft = this.startLeft - view.getWidth();
            maxLeft = this.startLeft;
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Pinned to the current top, so the view moves only horizontally.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }
}
