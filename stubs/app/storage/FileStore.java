// Plain stand-in for the crash reporter's file store and a font loader target (library internals
// reached by the library branches of app.support.PaymentCallback).
package app.storage;

import java.io.File;

/** A folder of files, told of a loaded value or an error. */
public class FileStore {

    public File filesDir;

    public File getFilesDir() {
        return filesDir;
    }

    /** Told of a loaded value. */
    public void onLoaded(Object value) {
    }

    /** Told of a load error. */
    public void onFailed(int code) {
    }
}
