// Plain stand-in for a log level of the app-measurement runtime's logger, as a library branch of
// TaggedDelegate reaches it.
package logging;

import log.LogWriter;

/**
 * A log level of the measurement runtime's logger.
 */
public class LogChannel extends LogWriter {

    public LogChannel(int priority) {
        super(priority);
    }

    public void logWithArg(String message, Object arg) {
        logValue(message, arg);
    }

    public void logWithTwoArgs(Object first, Object second, String message) {
        logPair(first, second, message);
    }

    public void logWithThreeArgs(String message, Object first, Object second, Object third) {
        logTriple(message, first, second, third);
    }
}
