// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import java.util.HashMap;

/**
 * The per-app event filter configurations; none are loaded.
 */
public class ConfigStore {

    public final HashMap<String, Object> eesConfigs = new HashMap<>();
    public final HashMap<String, Object> eesFilters = new HashMap<>();
}
