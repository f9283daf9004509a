// Replaces the crash reporting kit's manager (an outside library that no registry serves): it
// starts no kit and hands out one logger that writes to the Android log.
package logging;

import android.content.Context;

public final class LogManager {
    private static final FabricLogger LOGGER = new FabricLogger();

    private LogManager() {
    }

    /** Starts the kits: the stand-in kits need no start. */
    public static void start(Context context, Object... kits) {
    }

    public static FabricLogger getLogger() {
        return LOGGER;
    }

    public static FabricLogger get() {
        return LOGGER;
    }

    public static FabricLogger getInstance() {
        return LOGGER;
    }
}
