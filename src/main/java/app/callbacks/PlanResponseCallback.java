package app.callbacks;

/** Shortens the stack traces of a crash report before it is stored. */
public interface PlanResponseCallback {
    /**
     * Returns the frames to keep in the stored report.
     */
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
