// Plain stand-in for a work library entity (a row of its database), as the library branch of
// app.support.PaymentCallback inserts it.
package app.dao;

/** A row of the work database: a key and a value. */
public class WorkItem {

    public String key;
    public Object value;
}
