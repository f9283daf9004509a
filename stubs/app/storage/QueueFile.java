// Plain stand-in for the kit library's queue file, as the library branch of
// app.analytics.EventUploadManager writes events to it: each element is appended to the file
// after its four-byte length.
package app.storage;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** A file of length-prefixed elements. */
public class QueueFile {

    public final File file;

    public QueueFile(File file) {
        this.file = file;
    }

    public boolean isEmpty() {
        return usedBytes() == 0;
    }

    /** Bytes written so far. */
    public int usedBytes() {
        // Raw file length here, with no header counted, unlike the kit's queue file.
        return (int) file.length();
    }

    /** Appends an element. */
    public void add(byte[] data) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file, true))) {
            out.writeInt(data.length);
            out.write(data);
        }
    }

    public void close() {
    }
}
