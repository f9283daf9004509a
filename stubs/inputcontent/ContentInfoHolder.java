// Plain stand-in for the compat library's input-content info, as the library branch of
// app.callbacks2.CallbackHandler (content committed by an input method) reads it.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/** Content committed by a keyboard. */
public interface ContentInfoHolder {

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    /** The platform object behind it. */
    Object unwrap();
}
