/*
 * Resumable state for Zipper.zip: zipper and first persist across a suspension, the resumed value
 * lands in second, and label's top bit is set before owner.zip runs again.
 */
package app.coroutine;

import continuation.Continuation;
import suspension.ContinuationImpl;

public final class ZipContinuation extends ContinuationImpl {
    public final Zipper owner;
    public Zipper zipper;
    public Object first;
    public Object second;
    public int label;

    public ZipContinuation(Zipper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.second = o;
        this.label |= Integer.MIN_VALUE;
        return owner.zip(null, this);
    }
}
