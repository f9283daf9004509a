// Plain stand-in for the crash reporter kit under its obfuscated name (u4.f_2), as the library
// constructor of app.handler.ActionHandler reaches it.
package u4;

import android.content.Context;

/** A kit. */
public class f_2 {

    /** The kit's context, once set. */
    public Context u;

    /** The kit's identifier. */
    public String e() {
        return getClass().getName();
    }
}
