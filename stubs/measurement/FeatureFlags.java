// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

/**
 * The feature flags the branches read.
 */
public final class FeatureFlags {

    public static final SessionController BATCH_UPLOADS = new SessionController("measurement.batch_uploads", false);
    public static final SessionController TRIGGER_URIS = new SessionController("measurement.trigger_uris", false);
    public static final SessionController IGNORE_ADMOB_APP_ID = new SessionController("measurement.ignore_admob_app_id", false);
    public static final SessionController batchQueueEnabled = new SessionController("measurement.batch_queue", false);
    public static final SessionController eesEnabled = new SessionController("measurement.ees", false);
    public static final SessionController UPLOAD_DELAY = new SessionController("measurement.upload_delay", 0L);
    public static final SessionController TRIGGER_DELAY_SECONDS = new SessionController("measurement.trigger_delay", 0);

    private FeatureFlags() {
    }
}
