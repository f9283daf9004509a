// Plain stand-in for the event transport library's upload job scheduler, as the library branch of
// app.callbacks2.PaymentResponseHandler creates it; it schedules nothing.
package scheduling;

import android.content.Context;

import persistence.EventStore;

/** Schedules uploads of stored events. */
public class UploadJobScheduler {

    public final Context context;
    public final EventStore eventStore;
    public final SchedulerConfig config;

    public UploadJobScheduler(Context context, EventStore eventStore, SchedulerConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
