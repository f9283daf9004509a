// Plain stand-in for a query of the event transport store, as the library branch of
// app.callbacks2.CallbackHandler builds it: kind 11 lists the pending delivery contexts.
package queries;

import java.util.ArrayList;

import eventstore.StoreFunction;

/** A query over the store's database. */
public class StoreQuery implements StoreFunction {

    public final int kind;

    public StoreQuery(int kind) {
        this.kind = kind;
    }

    /** The result of the query (the stand-in store has nothing pending). */
    @Override
    public Object apply(Object database) {
        return new ArrayList();
    }
}
