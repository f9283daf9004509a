// Plain stand-in for the material library's font-retrieved callback under its obfuscated name
// (T2.a_2), as the library branch of app.handler.ActionHandler implements it.
package T2;

import android.graphics.Typeface;

/** Told the loaded font. */
public interface a_2 {

    void l(Typeface typeface);
}
