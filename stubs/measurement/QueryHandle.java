// Plain stand-in for an internal of the app-measurement library (analytics), as the library
// branches of the app's dispatch classes (TaskRunnable, TaskRunner, TaskCallable, TaggedDelegate)
// reach it; it keeps values and does nothing else.
package measurement;

import android.database.sqlite.SQLiteDatabase;
import java.util.Collections;
import java.util.List;

/**
 * The measurement database; it holds nothing.
 */
public class QueryHandle {

    public final Object impl;
    public SQLiteDatabase database;

    public QueryHandle(Object impl) {
        this.impl = impl;
    }

    public void beginTx() {
    }

    public void endTx() {
    }

    public SQLiteDatabase writableDatabase() {
        return database;
    }

    public UploadBatch readBatch(String appId, long rowId, byte[] batch, String uri, String headers, int type, int retryCount, long createdAt, long associatedRowId, long lastUploadAt) {
        return null;
    }

    public void deleteBatch(Long rowId) {
    }

    public void incrementRetry(Long rowId) {
    }

    public List query(String key) {
        return Collections.emptyList();
    }
}
