/*
 * Holds the suspended state of WriteScope.writeData: the label, the resume value, and the sinks
 * and target kept across suspension. Resuming stores the value, sets the top bit of label and
 * calls writeData again with this object.
 */
package datastore;

import t5.s_2;
import t5.y_2;

public final class CloseContinuation extends J4.c_2 {

    public final WriteScope owner;

    public int label;

    public s_2 firstSink;

    public Object result;

    public y_2 savedTarget;

    public s_2 secondSink;

    public CloseContinuation(WriteScope owner, H4.d completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeData(this, null);
    }
}
