// Plain stand-in for the material library's text drawable helper under its obfuscated name
// (P2.b_2), as the library branch of app.handler.ActionHandler reaches it.
package P2;

import android.graphics.Typeface;

/** Draws text with a font that may load later. */
public interface b_2 {

    /** Uses the typeface; true when it changed anything. */
    boolean o(Typeface typeface);

    /** Lays the text out again. */
    void i(boolean force);
}
