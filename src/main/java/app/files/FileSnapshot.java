/*
 * Pairs a file with a modification time in fields that cannot be reassigned.
 */
package app.files;

import java.io.File;

public final class FileSnapshot {
    public final File file;
    /**
     * Taken as given at construction and never read again from the file.
     */
    public final long modifiedTime;

    public FileSnapshot(File file, long modifiedTime) {
        this.file = file;
        this.modifiedTime = modifiedTime;
    }
}
