package ui.cycle;

import android.view.View;

/**
 * Listener of the cycle pager's page transforms: told before and after a page is transformed
 * for its position.
 */
public interface GenerateOtpCallback {

    /**
     * Called before the page's transform, with the same position as the later call.
     */
    void onPreTransform(View page, float position);

    void onPostTransform(View page, float position);
}
