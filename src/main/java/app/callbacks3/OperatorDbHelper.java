/*
 * SQLite helper for a local list of operator services and service types, kept in four tables: two
 * share a ten-column service layout and two share an id/name layout. onCreate creates all four and
 * onUpgrade drops and recreates them. clearTable empties one table, and the two insert methods
 * bulk-load lists of TransactionRecord rows, each in a single transaction. All methods share the
 * database field and reassign it to the handle they fetch. The insert methods close that handle on
 * return and clearTable closes it after deleting, while the query methods leave it open because
 * their returned cursors read from it.
 */
package app.callbacks3;

import kotlin.jvm.internal.Intrinsics;
import app.model.TransactionRecord;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class OperatorDbHelper extends SQLiteOpenHelper {
    /**
     * Last handle obtained by any method; it may already be closed, which is why each method
     * fetches a fresh one instead of reusing it.
     */
    public SQLiteDatabase database;

    public final String operatorRemarksColumn;

    public final String ubServicesColumn;

    public final String serviceModeColumn;

    public final String serviceTypeColumn;

    public final String smsCodeColumn;

    /**
     * Holds the same column name as serviceNameColumn; insertServiceTypes uses this one for the
     * second column of the id/name tables.
     */
    public final String otherServiceNameColumn;

    public final String serviceNameColumn;

    public final String operatorIdColumn;

    public final String serviceTypeIdColumn;

    public final String serviceIdColumn;

    public final String otherServiceListTable;

    public final String otherServiceTypeTable;

    /**
     * CREATE statements built in the constructor and run in order by onCreate; IF NOT EXISTS makes
     * running them again leave existing tables untouched.
     */
    public final String createOperatorListSql;

    public final String createServiceTypeSql;

    public final String createOtherServiceTypeSql;

    public final String createOtherServiceListSql;

    public final String serviceTypeTable;

    public final String operatorListTable;

    /**
     * The null cursor factory makes the framework use its default cursor; a version higher than
     * the stored one makes the next open call onUpgrade.
     */
    public OperatorDbHelper(Context context, int version, String databaseName) {
        super(context, databaseName, null, version);
        this.operatorListTable = "NPOperatorList";
        this.serviceTypeTable = "NPserType";
        this.otherServiceTypeTable = "NPOtherserType";
        this.otherServiceListTable = "NPOtherserList";
        this.serviceIdColumn = "NPServiceID";
        this.serviceTypeIdColumn = "NPServiceTypeID";
        this.operatorIdColumn = "NPOperatorID";
        this.serviceNameColumn = "NPServiceName";
        this.otherServiceNameColumn = "NPServiceName";
        this.smsCodeColumn = "NPSMSCode";
        this.serviceTypeColumn = "NPServiceType";
        this.serviceModeColumn = "NPServiceMode";
        this.ubServicesColumn = "NPUBServices";
        this.operatorRemarksColumn = "NPOpeRemarks";
        // NPPLANS_LINK and NPOpeCuCare exist in both service tables, but insertServices never
        // writes them, so they stay NULL for the rows it adds.
        this.createOperatorListSql = "CREATE TABLE IF NOT EXISTS NPOperatorList (NPServiceID TEXT,NPServiceName TEXT,NPSMSCode TEXT,NPServiceType TEXT,NPOperatorID TEXT,NPServiceMode TEXT,NPPLANS_LINK TEXT,NPUBServices Integer,NPOpeCuCare TEXT,NPOpeRemarks TEXT);";
        this.createServiceTypeSql = "CREATE TABLE IF NOT EXISTS " + "NPserType" + " (NPServiceTypeID TEXT,NPServiceName TEXT);";
        this.createOtherServiceTypeSql = "CREATE TABLE IF NOT EXISTS " + "NPOtherserType" + " (NPServiceTypeID TEXT,NPServiceName TEXT);";
        this.createOtherServiceListSql = "CREATE TABLE IF NOT EXISTS NPOtherserList (NPServiceID TEXT,NPServiceName TEXT,NPSMSCode TEXT,NPServiceType TEXT,NPOperatorID TEXT,NPServiceMode TEXT,NPPLANS_LINK TEXT,NPUBServices Integer,NPOpeCuCare TEXT,NPOpeRemarks TEXT);";
    }

    // Deletes all rows of the table if a table with that name exists.
    public final void clearTable(String table_name) {
        Intrinsics.checkNotNullParameter(table_name, "table_name");
        SQLiteDatabase readableDatabase = this.getReadableDatabase();
        Intrinsics.checkNotNullExpressionValue(readableDatabase, "readableDatabase");
        this.database = readableDatabase;
        if (!this.database.isOpen()) {
            readableDatabase = this.getReadableDatabase();
            Intrinsics.checkNotNullExpressionValue(readableDatabase, "readableDatabase");
            this.database = readableDatabase;
        }

        if (!this.database.isReadOnly()) {
            SQLiteClosable closable = this.database;
            closable.close();
            readableDatabase = this.getReadableDatabase();
            Intrinsics.checkNotNullExpressionValue(readableDatabase, "readableDatabase");
            this.database = readableDatabase;
        }

        SQLiteDatabase db = this.database;
        // sqlite_master lists every table by tbl_name, and the name is bound as a parameter, so a
        // count above zero means a table with exactly that name exists.
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{table_name});
        Intrinsics.checkNotNullExpressionValue(cursor, "this.database.rawQuery(\n\u2026           null\n        )");
        int count = cursor.getCount();
        cursor.close();
        // The DELETE joins table_name into the SQL text and runs only once that exact name was
        // found in sqlite_master; for a missing table nothing is deleted and the readable handle
        // stays open.
        if (count > 0) {
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            Intrinsics.checkNotNullExpressionValue(writableDatabase, "this.writableDatabase");
            this.database = writableDatabase;
            writableDatabase.execSQL("DELETE FROM  " + table_name);
            SQLiteClosable closable = this.database;
            closable.close();
        }
    }

    /**
     * Runs raw SQL with no bound arguments on a readable handle and returns the cursor unread, or
     * null if the query throws; the caller must null-check and close it. This method does not
     * update the database field.
     */
    public final Cursor runQuery(String query) {
        Cursor cursor = null;

        try {
            SQLiteDatabase database = this.getReadableDatabase();
            cursor = database.rawQuery(query, (String[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cursor;
    }

    /**
     * Returns every row of tablename whose column_name equals selected; the value is bound as a
     * parameter, while the table and column names are joined into the SQL text. Only
     * SQLiteException is caught, and then null is returned; the handle stays in the database field
     * and is left open for the cursor.
     */
    public final Cursor queryBySelection(String tablename, String column_name, String selected) {
        Intrinsics.checkNotNullParameter(tablename, "tablename");
        Intrinsics.checkNotNullParameter(column_name, "column_name");
        Intrinsics.checkNotNullParameter(selected, "selected");
        Cursor mCursor = null;

        try {
            SQLiteDatabase readableDatabase = this.getReadableDatabase();
            Intrinsics.checkNotNullExpressionValue(readableDatabase, "this.readableDatabase");
            this.database = readableDatabase;
            mCursor = readableDatabase.rawQuery("select * from " + tablename + " where " + column_name + " = ?", new String[]{selected});
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        return mCursor;
    }

    /**
     * Bulk-inserts TransactionRecord rows into a table with the ten-column service layout, all in
     * one transaction: either every row is committed or, if any row throws (a null field or a
     * non-TransactionRecord element), none are.
     */
    public final void insertServices(String table, ArrayList data) {
        Intrinsics.checkNotNullParameter(table, "table");
        SQLiteDatabase writableDatabase = this.getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "this.writableDatabase");
        this.database = writableDatabase;
        // The eight placeholders match the eight columns in order. The column remarks is written
        // into NPOpeRemarks.
        String query = "INSERT INTO " + table + " ( " + this.serviceIdColumn + ',' + this.serviceNameColumn + ',' + this.smsCodeColumn + ',' + this.serviceTypeColumn + ',' + this.operatorIdColumn + ',' + this.serviceModeColumn + ',' + this.ubServicesColumn + ',' + this.operatorRemarksColumn + ") VALUES ( ?, ?, ?, ?, ?, ?,?,?)";

        try {
            SQLiteDatabase database = this.database;
            database.beginTransactionNonExclusive();
            SQLiteDatabase db = this.database;
            // One compiled statement is reused for all rows; clearBindings resets the eight slots
            // between rows.
            SQLiteStatement statement = db.compileStatement(query);
            int size = data.size();

            for (int i = 0; i < size; ++i) {
                statement.bindString(1, ((TransactionRecord) data.get(i)).serviceId);
                statement.bindString(2, ((TransactionRecord) data.get(i)).serviceName);
                statement.bindString(3, ((TransactionRecord) data.get(i)).smsCode);
                statement.bindString(4, ((TransactionRecord) data.get(i)).serviceType);
                statement.bindString(5, ((TransactionRecord) data.get(i)).operatorId);
                statement.bindString(6, ((TransactionRecord) data.get(i)).serviceMode);
                // ubServices is turned into text by concatenation, e.g. 1 becomes "1"; the column
                // is declared Integer, so SQLite's integer affinity stores it back as a number.
                statement.bindString(7, "" + ((TransactionRecord) data.get(i)).ubServices);
                // bindString rejects null with IllegalArgumentException, so any null field aborts
                // the whole batch through the catch below.
                statement.bindString(8, ((TransactionRecord) data.get(i)).remarks);
                statement.execute();
                statement.clearBindings();
            }

            db = this.database;
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // Exceptions are only printed, so the caller gets no signal that the rows were rolled
            // back.
            e.printStackTrace();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; the handle is then
            // closed, and the database field points at a closed handle until the next method
            // fetches a new one.
            SQLiteDatabase db = this.database;
            db.endTransaction();
            SQLiteClosable closable = this.database;
            closable.close();
        }

    }

    /**
     * Same transaction and statement pattern as insertServices, for the two-column id/name tables:
     * serviceTypeId goes to NPServiceTypeID and serviceName to NPServiceName. An empty list
     * commits an empty transaction.
     */
    public final void insertServiceTypes(String table, ArrayList data) {
        Intrinsics.checkNotNullParameter(table, "table");
        SQLiteDatabase writableDatabase = this.getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "this.writableDatabase");
        this.database = writableDatabase;
        String query = "INSERT INTO " + table + " ( " + this.serviceTypeIdColumn + ',' + this.otherServiceNameColumn + ") VALUES ( ?, ?)";

        try {
            SQLiteDatabase database = this.database;
            database.beginTransactionNonExclusive();
            SQLiteDatabase db = this.database;
            SQLiteStatement statement = db.compileStatement(query);
            int size = data.size();

            for (int i = 0; i < size; ++i) {
                statement.bindString(1, ((TransactionRecord) data.get(i)).serviceTypeId);
                statement.bindString(2, ((TransactionRecord) data.get(i)).serviceName);
                statement.execute();
                statement.clearBindings();
            }

            db = this.database;
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            SQLiteDatabase db = this.database;
            db.endTransaction();
            SQLiteClosable closable = this.database;
            closable.close();
        }

    }

    /**
     * SQLiteOpenHelper calls this when the database file is first created; it creates all four
     * tables in one pass.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNull(db);
        db.execSQL(this.createOperatorListSql);
        db.execSQL(this.createServiceTypeSql);
        db.execSQL(this.createOtherServiceTypeSql);
        db.execSQL(this.createOtherServiceListSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all four tables with their rows and recreates them empty
        // through onCreate; nothing is migrated.
        if (oldVersion != newVersion) {
            Intrinsics.checkNotNull(db);
            db.execSQL("DROP TABLE IF EXISTS " + this.operatorListTable);
            db.execSQL("DROP TABLE IF EXISTS " + this.serviceTypeTable);
            db.execSQL("DROP TABLE IF EXISTS " + this.otherServiceTypeTable);
            db.execSQL("DROP TABLE IF EXISTS " + this.otherServiceListTable);
            this.onCreate(db);
        }
    }
}
