// Plain stand-in for the compat library's input-content info of API 25 and later, as the library
// branch of app.wrapper.TaggedHolder builds it.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

/** Content committed by a keyboard. */
public final class ContentInfoApi25 {

    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
