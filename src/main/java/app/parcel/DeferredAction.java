/*
 * Holds one deferred action as a Runnable: kind picks the action, and target, payload and intValue
 * carry its arguments, fixed at construction. run casts them to the types its case needs, so the
 * constructor used must match the kind.
 */
package app.parcel;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dispatch.IntentDispatcher;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int intValue;

    public DeferredAction(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
        this.kind = 0;
        this.payload = bottomSheetBehavior;
        this.target = view;
        this.intValue = i;
    }

    /**
     * The int argument comes first and the kind second, so new DeferredAction(Typeface.BOLD, 3,
     * textView, typeface) builds the default case and applies a bold typeface when run.
     */
    public DeferredAction(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
        this.payload = obj2;
        this.intValue = i;
    }

    /**
     * Kind 2 keeps the notification in target and the service in payload; run calls notify on the
     * service's w with intValue as the id.
     */
    public DeferredAction(SystemForegroundService systemForegroundService, int i, Notification notification) {
        this.kind = 2;
        this.payload = systemForegroundService;
        this.intValue = i;
        this.target = notification;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BottomSheetBehavior) this.payload).J((View) this.target, this.intValue, false);
                return;
            case 1:
                IntentDispatcher dispatcher = (IntentDispatcher) this.target;
                Intent intent = (Intent) this.payload;
                int i = this.intValue;
                dispatcher.enqueue(intent, i);
                return;
            case 2:
                ((SystemForegroundService) this.payload).w.notify(this.intValue, (Notification) this.target);
                return;
            // Any kind other than 0 to 2 sets payload as the typeface of the TextView in target,
            // with intValue as the style.
            default:
                ((TextView) this.target).setTypeface((Typeface) this.payload, this.intValue);
                return;
        }
    }
}
