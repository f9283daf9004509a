// Plain stand-in for the answers kit's events handler, as the library branch of
// app.analytics.EventUploadManager tells it that the events file rolled over.
package app.answers;

/** Runs the kit's event work. */
public class EventsHandler {

    /** Runs the task (the stand-in runs it at once). */
    public void submit(Runnable task) {
        task.run();
    }
}
