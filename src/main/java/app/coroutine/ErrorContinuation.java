/*
 * State kept for a suspended Flows.error call; resuming records the value in result, sets label's
 * top bit and re-calls Flows.error with null for the first three arguments.
 */
package app.coroutine;

import continuation.Continuation;
import suspension.ContinuationImpl;

public final class ErrorContinuation extends ContinuationImpl {
    public Object result;
    public Throwable error;
    public int label;

    public ErrorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object kResult) {
        this.result = kResult;
        this.label |= Integer.MIN_VALUE;
        return Flows.error(null, null, null, this);
    }
}
