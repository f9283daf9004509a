/*
 * Resumable state holding an Accumulator for Merger.transform; each resumption saves the value,
 * sets label's top bit and re-enters owner.transform with a null action.
 */
package app.coroutine;

import continuation.Continuation;
import suspension.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public final Merger owner;
    public Object value;
    public Accumulator accumulator;
    public int label;

    public ScanContinuation(Merger owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.value = o;
        this.label |= Integer.MIN_VALUE;
        return owner.transform(null, this);
    }
}
