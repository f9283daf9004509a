// Plain stand-in for the compat library's content-info builder interface under its obfuscated name
// (M.c_2), as the library branch of app.handler.ActionHandler implements it.
package M;

import android.net.Uri;
import android.os.Bundle;

/** Builds content info. */
public interface c_2 {

    void g(Bundle extras);

    void n(int flags);

    void h(Uri linkUri);

    f_2 b();
}
