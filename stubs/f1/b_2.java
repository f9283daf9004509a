// Plain stand-in for a download listener interface under its obfuscated name (f1.b_2), as
// app.handler.ActionHandler implements it; told the downloaded file.
package f1;

import java.io.File;

/** Told a downloaded file. */
public interface b_2 {

    void openFile(File file);
}
