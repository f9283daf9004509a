/*
 * Carries the suspended state of StorageConnection.readScope: the read scope, a locked flag and
 * the connection. Resuming stores the value, sets the top bit of label and calls readScope again
 * with this object.
 */
package datastore;

public final class StoreContinuation extends J4.c_2 {

    public final StorageConnection owner;

    public int label;

    public ReadScope readScope;

    public Object result;

    public boolean locked;

    public StorageConnection savedConnection;

    public StoreContinuation(StorageConnection owner, H4.d completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readScope(null, this);
    }
}
