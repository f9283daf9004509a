// Plain stand-in for the compat library's font request callback, as the library branch of
// app.runner.TaskRunnable delivers a loaded font to it.
package fonts;

import android.graphics.Typeface;

/** Told the loaded font. */
public interface FontRequestCallback {

    void onTypefaceRetrieved(Typeface typeface);
}
