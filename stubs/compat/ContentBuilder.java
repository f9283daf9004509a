// Plain stand-in for the compat library's content-info builder, as the library branch of
// app.callbacks2.CallbackHandler (content committed by an input method) builds the content with it.
package compat;

import android.net.Uri;
import android.os.Bundle;

/** Builds content received by a view. */
public interface ContentBuilder {

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
