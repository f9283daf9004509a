/*
 * Resumable state for Flow.transform, keeping action, holder, channel, flow and value across a
 * suspension.
 */
package app.coroutine;

import channels.Channel;
import continuation.Continuation;
import intrinsics.SuspendState;
import suspension.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public final Flow owner;
    public Action action;
    public ContinuationHolder state;
    public Channel channel;
    public Flow flow;
    public Object value;
    public Object result;
    public int label;

    public FlowContinuation(Flow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        // The result of transform is dropped; this method returns COROUTINE_SUSPENDED whatever
        // that call gave back, so its caller always sees a suspension.
        this.owner.transform(null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
