/*
 * Keeps the state of a suspended ReadScope.read across resumption. Each resume stores the value,
 * sets the top bit of label and calls ReadScope.read again with this object.
 */
package datastore;

import t5.z_2;

public final class ReadContinuation extends J4.c_2 {

    public Object savedScope;

    public z_2 source;

    public Object result;

    public int label;

    public final ReadScope owner;

    public ReadContinuation(ReadScope owner, H4.d completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ReadScope.read(this.owner, this);
    }
}
