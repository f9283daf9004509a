// Plain stand-in for the compat library's content-info builder before API 31, as the library
// branch of app.callbacks2.CallbackHandler builds it.
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** Builds content received by a view from its parts. */
public class ContentBuilderLegacy implements ContentBuilder {

    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /** The clip of the content. */
    @Override
    public Object build() {
        return clip;
    }
}
