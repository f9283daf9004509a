// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * The status of one batch upload.
 */
public class UploadRecord {

    public long rowId;
    public int status;
    public long signalRowId;
}
