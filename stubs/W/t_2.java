// Plain stand-in for a library flow collector wrapper (renamed W.t_2) that the library branch of
// app.callbacks3.SettlementCallback.collect builds around the downstream collector.
package W;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes every value on to the wrapped collector.
 */
public final class t_2 implements FlowCollector {
    public final int mode;
    public final FlowCollector downstream;

    public t_2(int mode, FlowCollector downstream) {
        this.mode = mode;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
