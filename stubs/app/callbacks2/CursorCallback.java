// Plain stand-in for the event transport store's cursor reader of the drop counts, as the library
// branch of app.callbacks2.CallbackHandler builds it.
package app.callbacks2;

import java.util.Map;

import builders.MetricsBuilder;
import eventstore.EventStore;
import eventstore.StoreFunction;
import logging.ClientMetrics;

/** Reads the drop counts into client metrics. */
public class CursorCallback implements StoreFunction {

    public final EventStore store;
    public final Map counts;
    public final MetricsBuilder builder;

    public CursorCallback(EventStore store, Map counts, MetricsBuilder builder, int kind) {
        this.store = store;
        this.counts = counts;
        this.builder = builder;
    }

    @Override
    public Object apply(Object cursor) {
        return new ClientMetrics();
    }
}
