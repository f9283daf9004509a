// Plain stand-in for the text-appearance helper of the material library that receives a loaded
// font (a library internal reached by the library branch of app.wrapper.TaggedHolder).
package app.listener;

import android.graphics.Typeface;

/** Receives a loaded font. */
public interface FontTarget {

    /** Uses the typeface; true when it changed anything. */
    boolean applyTypeface(Typeface typeface);

    /** Lays the text out again. */
    void recalculate(boolean force);
}
