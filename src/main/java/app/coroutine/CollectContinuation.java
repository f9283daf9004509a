/*
 * Resumable state for ResponseHandler.transform: each resumption saves the incoming value in
 * result, sets label's sign bit and hands this object back to the same collector's transform with
 * a null action, keeping flowCollector across the suspension.
 */
package app.coroutine;

import recharge.ResponseHandler;
import collectors.FlowCollector;
import continuation.Continuation;
import suspension.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public FlowCollector flowCollector;
    public Object result;
    public final ResponseHandler collector;
    public int label;

    public CollectContinuation(ResponseHandler collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return collector.transform(null, this);
    }
}
