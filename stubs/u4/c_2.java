// Plain stand-in for the crash reporter kit's context under its obfuscated name (u4.c_2), as the
// library branch of app.handler.ActionHandler reaches it.
package u4;

import android.content.Context;
import android.content.ContextWrapper;

/** A kit's context. */
public class c_2 extends ContextWrapper {

    public c_2(Context base) {
        super(base);
    }
}
