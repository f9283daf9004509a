// Plain stand-in for the compat library's content-info wrapper of API 31 under its obfuscated name
// (k1.c_2), as the library branch of app.handler.ActionHandler builds it.
package k1;

import android.view.ContentInfo;

/** Wraps a platform ContentInfo. */
public class c_2 {

    public final ContentInfo info;

    public c_2(ContentInfo info) {
        this.info = info;
    }
}
