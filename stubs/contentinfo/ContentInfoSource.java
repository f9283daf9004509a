// Plain stand-in for the compat library's content-info interface, as the library branch of
// app.wrapper.TaggedHolder (content received by a view) implements it.
package contentinfo;

import android.content.ClipData;
import android.view.ContentInfo;

/** Content received by a view. */
public interface ContentInfoSource {

    ClipData getClip2();

    int getFlags2();

    int getSource2();

    ContentInfo getContentInfo();
}
