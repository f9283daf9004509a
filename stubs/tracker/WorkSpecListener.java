// Plain stand-in for an internal of the work-scheduling library, as the library branches of the
// app's dispatch classes (TaskRunnable, TaskRunner, TaggedHolder) reach it; it does nothing
// harmful.
package tracker;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Tracks the work items that may run and tells its listener.
 */
public class WorkSpecListener {

    public final Object lock = new Object();
    public final Map specsById = new HashMap();
    public final Set specs = new HashSet();
    public Listener listener;

    /** Told when the tracked items change. */
    public interface Listener {

        void onChanged(Collection specs);
    }
}
