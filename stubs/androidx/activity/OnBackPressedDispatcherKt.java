// Replaces the Kotlin extension of androidx.activity:activity-ktx (not served by any registry for
// the build's activity 1.2.4): OnBackPressedDispatcher.addCallback(owner, enabled) { ... }, as the
// image cropper's crop screen (com.canhub.cropper.CropImageActivity) calls it. The work is the real
// OnBackPressedDispatcher's.
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The activity-ktx extension functions of OnBackPressedDispatcher. */
public final class OnBackPressedDispatcherKt {

    private OnBackPressedDispatcherKt() {
    }

    /** Adds a callback that runs onBackPressed, tied to owner's lifecycle when owner is not null. */
    public static OnBackPressedCallback addCallback(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, boolean enabled,
            final Function1<? super OnBackPressedCallback, Unit> onBackPressed) {
        OnBackPressedCallback callback = new OnBackPressedCallback(enabled) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed.invoke(this);
            }
        };
        if (owner != null) {
            dispatcher.addCallback(owner, callback);
        } else {
            dispatcher.addCallback(callback);
        }
        return callback;
    }

    /** Kotlin's form of the call with default arguments: bit 0 of mask leaves owner null, bit 1 enabled true. */
    public static OnBackPressedCallback addCallback$default(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, boolean enabled,
            Function1<? super OnBackPressedCallback, Unit> onBackPressed, int mask, Object unused) {
        return addCallback(dispatcher, (mask & 1) != 0 ? null : owner, (mask & 2) != 0 || enabled, onBackPressed);
    }
}
