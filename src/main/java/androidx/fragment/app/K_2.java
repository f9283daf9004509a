package androidx.fragment.app;

import android.os.Looper;
import android.view.View;

import disposables.Disposable;
import ui.cycle.GenerateOtpCallback;

/**
 * The app's merged small callbacks (not part of AndroidX), one per mode:
 * 1 the release action of the money-transfer error dialog (DMRCMNBasePage), which holds nothing;
 * 2 the page transform listener of the carousel's cycle pager (CarouselFragment), which leaves
 * the pager's own scaling as it is.
 */
public final class K_2 implements Disposable, GenerateOtpCallback {

    public final int mode;

    public K_2(int mode) {
        this.mode = mode;
    }

    /** Whether the caller runs on the main thread. */
    public static boolean k() {
        // myLooper() is null on a thread without a looper; that compares unequal and gives false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Neither mode holds anything to release, so dispose and both transform hooks ignore mode.
     */
    @Override
    public void dispose() {
    }

    @Override
    public void onPreTransform(View page, float position) {
    }

    @Override
    public void onPostTransform(View page, float position) {
    }
}
