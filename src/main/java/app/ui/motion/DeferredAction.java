/*
 * Carries deferred work to a later run: SwipeDismissDragCallback posts a kind 0 instance after
 * releasing a swiped view, and that instance reposts itself on each animation frame while the
 * behavior's DragHelper keeps settling. For kind 0 flag holds the dismiss decision, for kind 1 it
 * marks the lifecycle event as delivered, and for other kinds it requests a file roll-over after
 * the event.
 */
package app.ui.motion;

import app.view.ViewRegistry;

import app.widget.DragHelper;

import app.callbacks3.SettlementCallback;

import app.answers.EventsHandler;

import app.events.EventBuilder;

import logging.LogManager;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

/**
 * Runnable whose {@code kind} selects the work: 0 settles a swiped view,
 * 1 dispatches a lifecycle event once, anything else processes an analytics event.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public boolean flag;

    public DeferredAction(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final void run() {
        Object listener;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) first;
                DragHelper dragHelper = swipeDismissBehavior.s;
                View view = (View) second;
                // Reposting the same instance keeps the dismiss decision; the callback fires only
                // once settling ends, and only when flag was true.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    WeakHashMap weakHashMap = ViewRegistry.viewMap;
                    view.postOnAnimation(this);
                } else if (this.flag && (listener = swipeDismissBehavior.t) != null) {
                    ((SettlementCallback) listener).onDismiss(view);
                }
                return;
            case 1:
                // Later runs see flag true and return, so the event reaches the registry once.
                if (!this.flag) {
                    ((LifecycleRegistry) second).handleLifecycleEvent((Lifecycle.Event) first);
                    this.flag = true;
                    return;
                }
                return;
            default:
                EventsHandler handler = (EventsHandler) first;
                try {
                    // Any exception from processing or roll-over is logged here instead of
                    // escaping run.
                    handler.strategy.processEvent((EventBuilder) second);
                    if (this.flag) {
                        handler.strategy.rollFileOver();
                    }
                } catch (Exception e) {
                    LogManager.getLogger().error("Answers", "Failed to process event", e);
                }
                return;
        }
    }

    /**
     * flag keeps its default false, so the first run delivers the event.
     */
    public DeferredAction(LifecycleRegistry registry, Lifecycle.Event event) {
        this.kind = 1;
        this.second = registry;
        this.first = event;
    }
}
