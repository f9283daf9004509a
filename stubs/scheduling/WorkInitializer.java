// Plain stand-in for the event transport library's work initializer, as the library branch of
// app.callbacks2.CallbackHandler reads its store and scheduler.
package scheduling;

import transport.DeliveryContext;

/** Reschedules pending work at start. */
public class WorkInitializer {

    /** The event store (an eventstore.EventStore). */
    public Object store;
    public Scheduler scheduler = new Scheduler();

    /** Schedules uploads of a delivery context. */
    public static class Scheduler {
        public void schedule(DeliveryContext context, int attempt, boolean force) {
        }
    }
}
