// Plain stand-in for the emoji library's editable factory under its obfuscated name (f0.a_2), as
// the library constructor of app.callbacks4.ActionCallback installs it; it makes plain editables.
package f0;

import android.text.Editable;

/** Makes the editables of an edit text. */
public class a_2 extends Editable.Factory {

    /** Lock of the shared factory. */
    public static final Object a = new Object();
    /** The shared factory. */
    public static volatile a_2 b;
    /** The platform's layout change watcher class, if found. */
    public static Class c;
}
