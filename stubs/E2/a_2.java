// Plain stand-in for the compat library's API 31 content-info helpers under their obfuscated name
// (E2.a_2), as the library branch of app.handler.ActionHandler reaches them; handed to the
// platform ContentInfo.Builder.
package E2;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** ContentInfo.Builder helpers. */
public final class a_2 {

    private a_2() {
    }

    public static ContentInfo.Builder f(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void m(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void k(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void l(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }
}
