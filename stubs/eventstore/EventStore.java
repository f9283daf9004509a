// Plain stand-in for the event transport library's SQLite event store, as the library branches of
// app.callbacks2.CallbackHandler reach it; it keeps no database of its own.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import clock.TimeClock;
import logging.DropReason;

/** The store of pending transport events. */
public class EventStore implements MetricsSource, EventCleaner {

    public TimeClock clock = System::currentTimeMillis;
    public Config config = new Config();
    public SQLiteDatabase database;

    /** The store's settings. */
    public static class Config {
        /** Age after which events are removed, in milliseconds. */
        public long cleanupAge = 7L * 24 * 60 * 60 * 1000;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the function on the cursor and closes it. */
    public static Object tryWithCursor(Cursor cursor, Object function) {
        try {
            return ((StoreFunction) function).apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Counts dropped events (the stand-in keeps no counts). */
    public void recordDroppedEvent(long count, DropReason reason, String transportName) {
    }

    /** Runs the query in a transaction and gives its result. */
    public Object inTransaction(Object query) {
        // No transaction is begun here, unlike the transport store, which wraps the query in one.
        return ((StoreFunction) query).apply(database);
    }
}
