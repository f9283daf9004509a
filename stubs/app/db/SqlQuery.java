// Plain stand-in for the Room library's pooled query (RoomSQLiteQuery), as the library branches of
// app.support.PaymentCallback (the work database queries) use it.
package app.db;

import java.util.ArrayList;

/** A SQL query with bound arguments. */
public class SqlQuery {

    public final String sql;
    public final ArrayList<String> args = new ArrayList<>();

    private SqlQuery(int argCount, String sql) {
        this.sql = sql;
        for (int i = 0; i < argCount; i++) {
            args.add(null);
        }
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }

    public void bindNull(int index) {
        args.set(index - 1, null);
    }

    public void bindString(int index, String value) {
        args.set(index - 1, value);
    }

    /**
     * Returns nothing to a pool, unlike RoomSQLiteQuery.
     */
    public void release() {
    }
}
