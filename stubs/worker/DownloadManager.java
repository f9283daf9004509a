// Plain stand-in for an internal of the work-scheduling library, as the library branches of the
// app's dispatch classes (TaskRunnable, TaskRunner, TaggedHolder) reach it; it does nothing
// harmful.
package worker;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the work started per id.
 */
public class DownloadManager {

    public final Map startDownload = new HashMap();
}
