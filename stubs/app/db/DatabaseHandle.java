// Plain stand-in for the Room database of the work library, as the library branches of
// app.support.PaymentCallback query it; handed to an SQLite database.
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

/** A database that runs queries. */
public class DatabaseHandle {

    public final SQLiteDatabase database;

    public DatabaseHandle(SQLiteDatabase database) {
        this.database = database;
    }

    /** Throws on the main thread. */
    public void assertNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    /**
     * Unlike Room's query, no main-thread assertion runs first.
     */
    public Cursor query(SqlQuery query) {
        return database.rawQuery(query.sql, query.args.toArray(new String[0]));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
