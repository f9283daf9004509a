// Plain stand-in for a work library insertion adapter (Room's EntityInsertionAdapter), as the
// library branch of app.support.PaymentCallback inserts through it.
package app.dao;

import android.content.ContentValues;

import app.db.DatabaseHandle;

/** Inserts rows of one table. */
public class WorkDao {

    public final DatabaseHandle database;
    public final int kind;

    public WorkDao(DatabaseHandle database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    /** Inserts the key and value into the Preference table. */
    public void insert(WorkItem item) {
        ContentValues values = new ContentValues();
        values.put("key", item.key);
        values.put("long_value", item.value instanceof Long ? (Long) item.value : null);
        database.database.insertWithOnConflict("Preference", null, values, 5);
    }
}
