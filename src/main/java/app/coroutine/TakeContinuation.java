/*
 * Resumable state for Accumulator.accumulate: source and count survive a suspension, and each
 * resumption saves the value, sets label's top bit and calls owner.accumulate again with itself.
 */
package app.coroutine;

import continuation.Continuation;
import suspension.ContinuationImpl;

public final class TakeContinuation extends ContinuationImpl {
    public final Accumulator owner;
    public Accumulator source;
    public Object count;
    public Object value;
    public int label;

    public TakeContinuation(Accumulator owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.value = o;
        this.label |= Integer.MIN_VALUE;
        return owner.accumulate(null, this);
    }
}
