/*
 * Routes animator callbacks to one of several targets chosen by kind, which also fixes how target
 * is cast, so a kind paired with a target of the wrong type throws ClassCastException at the first
 * callback. Start reacts only for kinds 3 and 4 and cancel only for 4 and 10; other kinds fall to
 * AnimatorListenerAdapter's empty methods. End handles kinds 0 to 9 and sends every other kind, 10
 * included, to the ActionBarOverlayLayout branch, so kind 10 runs the same layout reset on cancel
 * and on end.
 */
package app.ui.motion;

import app.transition.AnimatedTransition;

import app.callbacks2.ApiRequest;

import app.graphics.AnimatedIconDrawable;

import app.view.ViewAnimationListener;

import app.panel.SlidingPanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import app.refresh.Refreshable;

import app.checkbox.TintAnimationCallback;
import app.checkbox.TintableButton;

import app.tint.DrawableTints;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

/**
 * Shared animator listener; {@code kind} selects which target's callbacks are run.
 */
public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public MultiAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // After a cancel the framework also calls onAnimationEnd, so kind 4 targets get
            // onCancel followed by onEnd.
            case 4:
                ((ViewAnimationListener) obj).onCancel();
                return;
            case 10:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.O = null;
                actionBarOverlayLayout.B = false;
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((HideBottomViewOnScrollBehavior) obj).z = null;
                return;
            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                bottomSheetBehavior.H(5);
                Reference reference = bottomSheetBehavior.m0;
                // Layout is requested only while the reference still holds a view.
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.m0.get()).requestLayout();
                    return;
                }
                return;
            case 2:
                ((AnimatedTransition) obj).end();
                // Removing itself means a restarted animator no longer calls end() on this
                // transition.
                animator.removeListener(this);
                return;
            case 3:
                AnimatedIconDrawable drawable = (AnimatedIconDrawable) obj;
                // Copies the callback list before iterating; each non-null button tint list is
                // applied in order, so with tints A then B the drawable ends with B.
                ArrayList<TintAnimationCallback> arrayList = new ArrayList<>(drawable.animationCallbacks);
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    ColorStateList colorStateList = arrayList.get(i2).button.buttonTint;
                    if (colorStateList != null) {
                        DrawableTints.setTintList(drawable, colorStateList);
                    }
                }
                return;
            case 4:
                ((ViewAnimationListener) obj).onEnd();
                return;
            case 5:
                ApiRequest apiRequest = (ApiRequest) obj;
                // Clears the field only when it still refers to this animator, so a newer animator
                // stored meanwhile is kept.
                if (((ValueAnimator) apiRequest.runningAnimator) == animator) {
                    apiRequest.runningAnimator = null;
                    return;
                }
                return;
            case 6:
                SlidingPanel panel = (SlidingPanel) obj;
                // Returns the panel to zero translation and zero progress.
                panel.view.setTranslationY(0.0f);
                panel.setProgress(0.0f);
                return;
            case 7:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                sideSheetBehavior.x(5);
                Reference reference2 = sideSheetBehavior.H;
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.H.get()).requestLayout();
                    return;
                }
                return;
            case 8:
                Refreshable refreshable = (Refreshable) obj;
                // refresh runs before the animator is started again from this end callback.
                refreshable.refresh();
                refreshable.animator.start();
                return;
            case 9:
                ((ExpandableTransformationBehavior) obj).t = null;
                return;
            default:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.O = null;
                actionBarOverlayLayout.B = false;
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 3:
                AnimatedIconDrawable drawable = (AnimatedIconDrawable) this.target;
                ArrayList<TintAnimationCallback> arrayList = new ArrayList<>(drawable.animationCallbacks);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    TintableButton button = arrayList.get(i).button;
                    ColorStateList colorStateList = button.buttonTint;
                    if (colorStateList != null) {
                        // At start each button contributes one color for its current state, or the
                        // default color when that state has none; the end callback then applies
                        // the full tint list.
                        DrawableTints.setTint(drawable, colorStateList.getColorForState(button.currentState, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 4:
                ((ViewAnimationListener) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    /**
     * Fixes kind at 4, so start, end and cancel forward to the listener's onStart, onEnd and
     * onCancel.
     */
    public MultiAnimatorListener(ViewAnimationListener listener, View view) {
        this.kind = 4;
        this.target = listener;
    }
}
