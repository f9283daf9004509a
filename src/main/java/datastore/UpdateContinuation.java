/*
 * Carries the suspended state of StorageConnection.writeScope: the saved block and value, a w_2
 * path and the connection. Resuming records the value, sets the top bit of label and calls
 * writeScope again with a null first argument and this object.
 */
package datastore;

import t5.w_2;

public final class UpdateContinuation extends J4.c_2 {

    public final StorageConnection owner;

    public int label;

    public Object result;

    public Object savedBlock;

    public Object savedValue;

    public w_2 scratchPath;

    public StorageConnection savedConnection;

    public UpdateContinuation(StorageConnection owner, H4.d completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeScope(null, this);
    }
}
