package app.backoff;

/** A retry policy's delay before the given attempt, in milliseconds. */
public interface RowClickListener {
    /**
     * Gets the attempt number and returns the wait in milliseconds.
     */
    long getRetryDelay(int attempts);
}
