/*
 * A single-method callback that receives a typeface once one is available.
 */
package textappearance;

import android.graphics.Typeface;

public interface FontCallback {
    public abstract void onFontRetrieved(Typeface typeface);
}
