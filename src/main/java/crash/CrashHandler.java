package crash;

import android.content.Context;

import logging.ErrorLogger;

/**
 * The handler of uncaught errors that the screens install: it records the error and hands it on to
 * the handler that was installed before the first CrashHandler.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context) {
        this(context, 0);
    }

    public CrashHandler(Context context, int mode) {
        this.context = context;
        // The handler is only read here; making a CrashHandler does not install it.
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A screen that installs a new handler replaces the last one, so the chain stays one long.
        previous = current instanceof CrashHandler ? ((CrashHandler) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // Recorded first, because the handler it is handed to may end the process.
        ErrorLogger.log(error);
        // With no earlier handler the error is only recorded.
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
