/*
 * Keeps a suspended Flows.replay call's job, state, action and replayed flag; on resumption it
 * saves the value, sets label's top bit and calls Flows.replay again with null, null and false.
 */
package app.coroutine;

import jobs.Job;
import jobs.State;
import continuation.Continuation;
import suspension.ContinuationImpl;

public final class ReplayContinuation extends ContinuationImpl {
    public boolean replayed;
    public Action action;
    public Job job;
    public State state;
    public Object value;
    public int label;

    public ReplayContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.value = o;
        this.label |= Integer.MIN_VALUE;
        return Flows.replay(null, null,false, this);
    }
}
