// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import android.util.Log;
import log.LogWriter;

/**
 * The log levels of the measurement logger.
 */
public class MeasurementLogger {

    public final LogWriter error = new LogWriter(Log.ERROR);
    public final LogWriter warn = new LogWriter(Log.WARN);
    public final LogWriter warning = warn;
    public final LogWriter notice = new LogWriter(Log.INFO);
    public final LogWriter info = new LogWriter(Log.INFO);
    public final LogWriter debug = new LogWriter(Log.DEBUG);
    public final LogWriter verbose = new LogWriter(Log.VERBOSE);
    public final LogWriter sgtm = new LogWriter(Log.INFO);
}
