/*
 * Resumable state for Merger.transform: source, the FlowCollector kept in result and the action
 * survive a suspension, and each resumption stores the value, sets label's top bit and re-enters
 * owner.transform.
 */
package app.coroutine;

import collectors.FlowCollector;
import continuation.Continuation;
import suspension.ContinuationImpl;

public final class MergeContinuation extends ContinuationImpl {
    public final Merger owner;
    public Action action;
    public Merger source;
    public FlowCollector result;
    public Object value;
    public int label;

    public MergeContinuation(Merger owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.value = o;
        this.label |= Integer.MIN_VALUE;
        return owner.transform( null, this);
    }
}
