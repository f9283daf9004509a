// Plain stand-in for the holder of a screen and its context that the file-open branch of
// app.handler.ActionHandler reads (nothing of the app builds one).
package adapters;

import android.content.Context;

/** A screen and its context. */
public class ActivityHolder {

    public Context context;
    public Object holder;
}
