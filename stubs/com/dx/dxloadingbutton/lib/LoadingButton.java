// Replaces the loading button widget (com.dx dxloadingbutton, not served by any registry): a button
// that shows its text and, while a request runs, takes no clicks until it is reset, cancelled or
// the loading ends in failure. The one-letter methods are the library's obfuscated names the app's
// code calls: h starts loading, c ends it in success, b in failure, a cancels it.
package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button with a loading state.
 */
public class LoadingButton extends Button {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;

    public int state = STATE_IDLE;

    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts loading: clicks are ignored until the button is reset. */
    public void startLoading() {
        setState(STATE_LOADING);
    }

    /** Ends loading in success; the button stays locked until reset. */
    public void loadingSuccessful() {
        setState(STATE_SUCCESS);
    }

    /** Ends loading in failure; the button takes clicks again. */
    public void loadingFailed() {
        setState(STATE_FAILED);
    }

    public void cancelLoading() {
        setState(STATE_IDLE);
    }

    public void reset() {
        setState(STATE_IDLE);
    }

    public void showLoading() {
        startLoading();
    }

    public void hideLoading() {
        cancelLoading();
    }

    public void h() {
        startLoading();
    }

    public void c() {
        loadingSuccessful();
    }

    public void b() {
        loadingFailed();
    }

    public void a() {
        cancelLoading();
    }

    /**
     * Only the state and clickability change here; the library's button also draws an animation
     * for each state.
     */
    private void setState(int newState) {
        state = newState;
        setClickable(newState == STATE_IDLE || newState == STATE_FAILED);
    }
}
