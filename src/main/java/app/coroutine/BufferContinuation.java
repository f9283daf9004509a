/*
 * Suspended-state record for Owner.transform: it keeps the action, buffer and label across a
 * suspension, and on resumption stores the value and re-enters owner.transform with itself.
 */
package app.coroutine;

import continuation.Continuation;
import suspension.ContinuationImpl;

public final class BufferContinuation extends ContinuationImpl {
    public final Owner owner;
    public Action action;
    public Object value;
    public Object buffer;
    public int label;

    public BufferContinuation(Owner owner, Continuation continuation) {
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
