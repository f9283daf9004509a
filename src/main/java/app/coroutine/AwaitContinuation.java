/*
 * Holds the locals of a suspended Flows.await call so it can resume; invokeSuspend stores the
 * resumed value, sets label's top bit and calls Flows.await again with this object.
 */
package app.coroutine;

import menuAdapter.StateItem;
import serviceoptions.ServiceOptionHolder;
import continuation.Continuation;
import suspension.ContinuationImpl;

public final class AwaitContinuation extends ContinuationImpl {
    public StateItem holder;
    public ServiceOptionHolder deferred;
    public Object result;
    public int label;

    public AwaitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return Flows.await(null, this);
    }
}
