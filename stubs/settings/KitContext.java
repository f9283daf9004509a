// Plain stand-in for the crash reporter kit's context (a library internal reached by the library
// branch of app.wrapper.TaggedHolder): the application context it wraps.
package settings;

import android.content.Context;
import android.content.ContextWrapper;

/** A kit's context. */
public class KitContext extends ContextWrapper {

    public KitContext(Context base) {
        super(base);
    }
}
