// Plain stand-in for a library holder of the application, as the library constructor of
// app.transaction.TaggedDelegate builds it.
package appstate;

import android.app.Application;

/** Holds the application. */
public class ApplicationHolder {

    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
