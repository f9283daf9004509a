// Plain stand-in for an internal of the work-scheduling library, as the library branches of the
// app's dispatch classes (TaskRunnable, TaskRunner, TaggedHolder) reach it; it does nothing
// harmful.
package sequential;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * Runs queued tasks one after another: the queue, its state (1 idle to 4 running) and how often it
 * ran.
 */
public class SequentialWorker {

    public static final Logger logger = Logger.getLogger(SequentialWorker.class.getName());

    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long runCount;
}
