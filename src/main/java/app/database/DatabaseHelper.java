/*
 * Keeps a local SQLite copy of lists the app downloads (child members, operators, groups,
 * patterns, states, money transfer banks, payment modes) and serves them back as Cursors. Bulk
 * writers open the writable database into the shared database field, insert every list item inside
 * one non-exclusive transaction through a single compiled statement, and close the connection
 * before returning. Readers open a readable connection into the same field and return the Cursor
 * without closing anything, so the caller must close it. tableExists guards clearTable and
 * searchChildUsers, and onUpgrade rebuilds the whole schema through onCreate.
 */
package app.database;

import config.ServerConfig;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import app.model.BankModel;
import app.model.MemberInfo;
import app.model.OperatorInfo;
import app.model.DiscountItem;
import app.model.ProductItem;

import java.util.ArrayList;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Each CREATE_ constant is DDL that onCreate runs; IF NOT EXISTS lets onCreate run again after
     * the drops in onUpgrade, or over a table already present, without an error. Most columns are
     * TEXT, so numbers written as strings are kept as strings.
     */
    public static final String CREATE_USER_INFO_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "UserInfo", " (UserID TEXT,Password TEXT);");
    /**
     * Column order here matches the eight placeholders in insertChildUsers, which fills every
     * column from a MemberInfo.
     */
    public static final String CREATE_CHILD_USER_INFO_TABLE = registerReceiver.XmlBuilder.build("CREATE TABLE IF NOT EXISTS ",
            "ChildUserInfo", " (MemberId TEXT,MemberCode TEXT,MemberName TEXT,FirmName TEXT,MobileNumber TEXT,Commision TEXT,Balance TEXT,DMRBal TEXT);");
    /**
     * UBServices has INTEGER affinity, so the numeric strings that insertOperatorList binds are
     * stored as integers.
     */
    public static final String CREATE_OPERATOR_LIST_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "OperatorList",
                    " (ServiceID TEXT,ServiceName TEXT,SMSCode TEXT,ServiceType TEXT,OperatorID TEXT,ServiceMode TEXT,PLANS_LINK TEXT,UBServices Integer,OpeCuCare TEXT);");
    public static final String CREATE_GROUP_LIST_INFO_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "GroupListInfo", " (MobileNumber TEXT,GroupID TEXT,GroupName TEXT);");
    public static final String CREATE_PATTERN_LIST_INFO_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "PatternListInfo", " (MobileNumber TEXT,PatternID TEXT,PatternName TEXT);");
    public static final String CREATE_OLD_CHAT_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "OldChat", " (MobileNumber TEXT,UserType TEXT,Message TEXT,MsgTime DATETIME);");
    public static final String CREATE_THEME_INFO_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "ThemeInfo", " (Themename TEXT);");
    public static final String CREATE_STATE_INFO_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "StateInfo", " (MemberId TEXT,STATE_NAME TEXT);");
    public static final String CREATE_PAYMENT_MODE_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "PaymentMode", " (ID Integer,PaymentMode TEXT   );");
    /**
     * CityID is the primary key, so inserting a second row with an existing CityID fails with a
     * constraint error; Private_City below has the same rule.
     */
    public static final String CREATE_ST_CITY_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "ST_City", " (CityID Integer primary key,CityName TEXT,isFavourite Integer );");
    public static final String CREATE_PRIVATE_CITY_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "Private_City", " (CityID Integer primary key,CityName TEXT,isFavourite Integer );");
    public static final String CREATE_PROOF_DETAILS_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "ProofDetails", " (ID Integer primary key,ProofName TEXT );");
    public static final String CREATE_SMS_CENTER_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "SMSCenter", "(CellNo TEXT);");
    public static final String CREATE_ASD_BANK_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "ASDBank", " (BankID TEXT,BankName TEXT,IFSCStatus TEXT);");
    public static final String CREATE_TSD_BANK_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "TSDBank", " (BankID TEXT,BankName TEXT,IFSCStatus TEXT);");
    public static final String CREATE_EKO_BANK_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "EKOBank",
                    " (BankID TEXT,BankName TEXT,BankCode TEXT,MasterIFSC TEXT,IFSCStatus Integer,Channels Integer,Verifications Integer);");
    public static final String CREATE_OTP_STATUS_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "OTPStatus", " (MobileNumber TEXT,OtpStatus TEXT);");
    public static final String CREATE_NTD_BANK_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "NTDBank", " (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);");
    public static final String CREATE_NPP_BANK_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "NPPBank", " (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);");
    /**
     * KeyID INTEGER PRIMARY KEY aliases the rowid, so a row inserted without a KeyID gets the next
     * larger id.
     */
    public static final String CREATE_OFFLINE_TRN_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "OfflinTRN",
                    " (  KeyID INTEGER PRIMARY KEY,ServiceType TEXT,Name TEXT,CustomerID TEXT,Date TEXT,RegistrationNo TEXT,AlternativeNo TEXT,Amount TEXT,CashType TEXT,Opernamelist TEXT,Opesmscode TEXT,Charge TEXT,TotalAmt TEXT);");
    public static final String CREATE_PAYU_BANK_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "PayuBank", " (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);");
    public static final String CREATE_RPA_BANK_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "rpaBank", " (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);");
    public static final String CREATE_KSD_BANK_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "KSDBank", " (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);");
    /**
     * dmrcmnBank is the only bank table that a method in this class fills, through saveBanks.
     */
    public static final String CREATE_DMRCMN_BANK_TABLE = registerReceiver.XmlBuilder
            .build("CREATE TABLE IF NOT EXISTS ", "dmrcmnBank", " (BankID TEXT,BankName TEXT,IFSCStatus TEXT,ACC_VER Integer);");
    /** Read by screens before they open a helper; its value is not used there. */
    public static String tableName = "";
    /**
     * Connection shared by every method; most calls replace it, write methods close it before
     * returning, and query methods leave it open because the returned Cursor reads through it.
     */
    public SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        // Changing dbVersion upward runs onUpgrade, which drops and recreates every table.
        super(context, ServerConfig.dbName, null, ServerConfig.dbVersion);
    }

    /**
     * Appends one ChildUserInfo row per MemberInfo without removing earlier rows; the table has no
     * key, so calling this twice with the same list stores every member twice. Any exception, such
     * as bindString rejecting a null field or an item that is not a MemberInfo, is caught and
     * printed, and the transaction ends without success, so no row from that call is kept.
     */
    public final void insertChildUsers(ArrayList arrayList) {
        this.database = getWritableDatabase();
        try {
            this.database.beginTransactionNonExclusive();
            // Compiled once and reused for every row; clearBindings after each execute resets all
            // eight parameters before the next row binds.
            SQLiteStatement compileStatement = this.database.compileStatement("INSERT INTO ChildUserInfo ( MemberId,MemberCode,MemberName,FirmName,MobileNumber,Commision,Balance,DMRBal ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?)");
            for (int i = 0; i < arrayList.size(); i++) {
                compileStatement.bindString(1, ((MemberInfo) arrayList.get(i)).memberId);
                compileStatement.bindString(2, ((MemberInfo) arrayList.get(i)).memberCode);
                compileStatement.bindString(3, ((MemberInfo) arrayList.get(i)).memberName);
                compileStatement.bindString(4, ((MemberInfo) arrayList.get(i)).firmName);
                compileStatement.bindString(5, ((MemberInfo) arrayList.get(i)).mobileNumber);
                compileStatement.bindString(6, ((MemberInfo) arrayList.get(i)).commission);
                compileStatement.bindString(7, ((MemberInfo) arrayList.get(i)).balance);
                compileStatement.bindString(8, ((MemberInfo) arrayList.get(i)).dmrBalance);
                compileStatement.execute();
                compileStatement.clearBindings();
            }
            // Reached only when every row executed; endTransaction commits when this flag is set
            // and rolls back otherwise.
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on the success and failure paths alike, ending the transaction and closing the
            // connection either way.
            this.database.endTransaction();
            this.database.close();
        }
    }

    /**
     * Stores every group of the list under the one MobileNumber given in str, reading groupId and
     * groupName from each DiscountItem. With no try block here, an exception from a bind or
     * execute propagates straight to the caller.
     */
    public final void insertGroupList(String str, ArrayList arrayList) {
        this.database = getWritableDatabase();
        this.database.beginTransactionNonExclusive();
        SQLiteStatement compileStatement = this.database.compileStatement("INSERT INTO GroupListInfo ( MobileNumber,GroupID,GroupName) VALUES ( ?, ?, ?)");
        for (int i = 0; i < arrayList.size(); i++) {
            compileStatement.bindString(1, str);
            compileStatement.bindString(2, ((DiscountItem) arrayList.get(i)).groupId);
            compileStatement.bindString(3, ((DiscountItem) arrayList.get(i)).groupName);
            compileStatement.execute();
            compileStatement.clearBindings();
        }
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
        this.database.close();
    }

    /**
     * Same shape as insertGroupList, but writes the patternId and patternName of each DiscountItem
     * to PatternListInfo under the MobileNumber in str.
     */
    public final void insertPatternList(String str, ArrayList arrayList) {
        this.database = getWritableDatabase();
        this.database.beginTransactionNonExclusive();
        SQLiteStatement compileStatement = this.database.compileStatement("INSERT INTO PatternListInfo ( MobileNumber,PatternID,PatternName) VALUES ( ?, ?, ?)");
        for (int i = 0; i < arrayList.size(); i++) {
            compileStatement.bindString(1, str);
            compileStatement.bindString(2, ((DiscountItem) arrayList.get(i)).patternId);
            compileStatement.bindString(3, ((DiscountItem) arrayList.get(i)).patternName);
            compileStatement.execute();
            compileStatement.clearBindings();
        }
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
        this.database.close();
    }

    /**
     * Adds one PaymentMode row outside any transaction; ID has no key, so calling again with the
     * same i adds a second row instead of replacing the first.
     */
    public final void insertPaymentMode(int i, String str) {
        this.database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ID", i);
        contentValues.put("PaymentMode", str);
        this.database.insert("PaymentMode", null, contentValues);
        this.database.close();
    }

    /**
     * Appends one OperatorList row per OperatorInfo in a single transaction; as in
     * insertChildUsers, one failing row rolls back the whole batch and the exception is only
     * printed.
     */
    public final void insertOperatorList(ArrayList arrayList) {
        this.database = getWritableDatabase();
        try {
            this.database.beginTransactionNonExclusive();
            SQLiteStatement compileStatement = this.database.compileStatement("INSERT INTO OperatorList ( ServiceID,ServiceName,SMSCode,ServiceType,OperatorID,ServiceMode,PLANS_LINK,UBServices,OpeCuCare) VALUES ( ?, ?, ?, ?, ?, ?,?,?,?)");
            for (int i = 0; i < arrayList.size(); i++) {
                compileStatement.bindString(1, ((OperatorInfo) arrayList.get(i)).serviceId);
                compileStatement.bindString(2, ((OperatorInfo) arrayList.get(i)).serviceName);
                compileStatement.bindString(3, ((OperatorInfo) arrayList.get(i)).smsCode);
                compileStatement.bindString(4, ((OperatorInfo) arrayList.get(i)).serviceType);
                compileStatement.bindString(5, ((OperatorInfo) arrayList.get(i)).operatorId);
                compileStatement.bindString(6, ((OperatorInfo) arrayList.get(i)).serviceMode);
                compileStatement.bindString(7, ((OperatorInfo) arrayList.get(i)).plansLink);
                // ubServices becomes text by concatenation, e.g. 1 becomes "1", and the column's
                // INTEGER affinity stores it as the integer 1.
                compileStatement.bindString(8, "" + ((OperatorInfo) arrayList.get(i)).ubServices);
                compileStatement.bindString(9, ((OperatorInfo) arrayList.get(i)).customerCare);
                compileStatement.execute();
                compileStatement.clearBindings();
            }
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            this.database.close();
        }
    }

    public final void insertStateInfo(ArrayList arrayList) {
        this.database = getWritableDatabase();
        try {
            this.database.beginTransactionNonExclusive();
            SQLiteStatement compileStatement = this.database.compileStatement("INSERT INTO StateInfo ( MemberId,STATE_NAME ) VALUES ( ?, ?)");
            for (int i = 0; i < arrayList.size(); i++) {
                // The state id goes, as text, into the column named MemberId, so lookups by state
                // id must filter on MemberId.
                compileStatement.bindString(1, "" + ((ProductItem) arrayList.get(i)).stateId);
                compileStatement.bindString(2, ((ProductItem) arrayList.get(i)).stateName);
                compileStatement.execute();
                compileStatement.clearBindings();
            }
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            this.database.close();
        }
    }

    /** Stores the money transfer bank list that DMRCMNAddRecipient reads back from dmrcmnBank. */
    public final void saveBanks(ArrayList arrayList) {
        this.database = getWritableDatabase();
        try {
            this.database.beginTransactionNonExclusive();
            SQLiteStatement compileStatement = this.database.compileStatement("INSERT INTO dmrcmnBank ( BankID,BankName,IFSCStatus,ACC_VER ) VALUES ( ?, ?, ?, ?)");
            for (int i = 0; i < arrayList.size(); i++) {
                // Each item must be a BankModel; a ClassCastException is caught below and rolls
                // back the batch.
                BankModel bank = (BankModel) arrayList.get(i);
                compileStatement.bindString(1, "" + bank.bankId);
                // String.valueOf writes a null name as the text "null" instead of letting
                // bindString throw, so such a bank is stored rather than aborting the batch.
                compileStatement.bindString(2, String.valueOf(bank.bankName));
                // masterIfsc is stored in the IFSCStatus column, with the same null handling.
                compileStatement.bindString(3, String.valueOf(bank.masterIfsc));
                // accountVerify is bound as an integer into ACC_VER.
                compileStatement.bindLong(4, bank.accountVerify);
                compileStatement.execute();
                compileStatement.clearBindings();
            }
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.database.endTransaction();
            this.database.close();
        }
    }

    /**
     * Deletes every row of the named table but keeps its schema; when tableExists finds no such
     * table the call does nothing instead of failing. str is joined into the SQL as is, so it must
     * be a bare table name.
     */
    public final void clearTable(String str) {
        if (tableExists(str)) {
            this.database = getWritableDatabase();
            this.database.execSQL("DELETE FROM  " + str);
            this.database.close();
        }
    }

    /**
     * Reads every OfflinTRN row and leaves the cursor on the final row of that unordered scan; on
     * an empty table moveToLast returns false and the cursor has no current row.
     */
    public final Cursor getLastOfflineTransaction() {
        Cursor cursor = null;
        try {
            this.database = getReadableDatabase();
            cursor = this.database.rawQuery("select * from " + "OfflinTRN", null);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        cursor.moveToLast();
        return cursor;
    }

    /**
     * Closes the connection held in the shared field, then lets SQLiteOpenHelper close the one it
     * caches; synchronized so concurrent closes run these steps one at a time.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final synchronized void close() {
        SQLiteClosable closable = this.database;
        if (closable != null) {
            closable.close();
        }
        super.close();
    }

    /**
     * serviceType is inserted verbatim between the parentheses, so it must already be a
     * comma-separated list of SQL literals: passing "'1','2'" yields ServiceType IN ('1','2').
     */
    public final Cursor queryOperatorsByServiceType(String serviceType) {
        this.database = getReadableDatabase();
        return this.database.rawQuery("select * from OperatorList where ServiceType IN (" + serviceType + ")", null);
    }

    /**
     * Table and column names are joined into the SQL, so they must be literal identifiers, while
     * value is bound as a parameter and may hold quotes freely. Returns null when rawQuery throws
     * SQLiteException, for example for an unknown table, so callers must check for null.
     */
    public final Cursor queryByColumn(String tabelName, String columnName, String value) {
        Cursor cursor = null;
        try {
            this.database = getReadableDatabase();
            cursor = this.database.rawQuery("select * from " + tabelName + " where " + columnName + " = ?", new String[]{String.valueOf(value)});
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * Returns every row of the named table, or null when the query throws SQLiteException, e.g.
     * because the table does not exist.
     */
    public final Cursor queryAll(String str) {
        Cursor cursor = null;
        try {
            this.database = getReadableDatabase();
            cursor = this.database.rawQuery("select * from " + str, null);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return cursor;
    }

    /**
     * SQLiteOpenHelper calls this when the database file is first created, and onUpgrade calls it
     * after dropping every table; it creates the 24 tables defined above.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_USER_INFO_TABLE);
        db.execSQL(CREATE_CHILD_USER_INFO_TABLE);
        db.execSQL(CREATE_OPERATOR_LIST_TABLE);
        db.execSQL(CREATE_GROUP_LIST_INFO_TABLE);
        db.execSQL(CREATE_PATTERN_LIST_INFO_TABLE);
        db.execSQL(CREATE_OLD_CHAT_TABLE);
        db.execSQL(CREATE_THEME_INFO_TABLE);
        db.execSQL(CREATE_PAYMENT_MODE_TABLE);
        db.execSQL(CREATE_ST_CITY_TABLE);
        db.execSQL(CREATE_PRIVATE_CITY_TABLE);
        db.execSQL(CREATE_PROOF_DETAILS_TABLE);
        db.execSQL(CREATE_SMS_CENTER_TABLE);
        db.execSQL(CREATE_EKO_BANK_TABLE);
        db.execSQL(CREATE_OTP_STATUS_TABLE);
        db.execSQL(CREATE_ASD_BANK_TABLE);
        db.execSQL(CREATE_TSD_BANK_TABLE);
        db.execSQL(CREATE_STATE_INFO_TABLE);
        db.execSQL(CREATE_NTD_BANK_TABLE);
        db.execSQL(CREATE_NPP_BANK_TABLE);
        db.execSQL(CREATE_OFFLINE_TRN_TABLE);
        db.execSQL(CREATE_PAYU_BANK_TABLE);
        db.execSQL(CREATE_RPA_BANK_TABLE);
        db.execSQL(CREATE_KSD_BANK_TABLE);
        db.execSQL(CREATE_DMRCMN_BANK_TABLE);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Stored rows are dropped, not migrated. A table added to onCreate must also be added to
        // this drop list, or its old schema survives the upgrade because IF NOT EXISTS then skips
        // recreating it.
        if (newVersion != oldVersion) {
            db.execSQL("DROP TABLE IF EXISTS ChildUserInfo");
            db.execSQL("DROP TABLE IF EXISTS GroupListInfo");
            db.execSQL("DROP TABLE IF EXISTS ThemeInfo");
            db.execSQL("DROP TABLE IF EXISTS PatternListInfo");
            db.execSQL("DROP TABLE IF EXISTS OperatorList");
            db.execSQL("DROP TABLE IF EXISTS OldChat");
            db.execSQL("DROP TABLE IF EXISTS SMSCenter");
            db.execSQL("DROP TABLE IF EXISTS UserInfo");
            db.execSQL("DROP TABLE IF EXISTS PaymentMode");
            db.execSQL("DROP TABLE IF EXISTS ST_City");
            db.execSQL("DROP TABLE IF EXISTS ProofDetails");
            db.execSQL("DROP TABLE IF EXISTS Private_City");
            db.execSQL("DROP TABLE IF EXISTS OTPStatus");
            db.execSQL("DROP TABLE IF EXISTS EKOBank");
            db.execSQL("DROP TABLE IF EXISTS ASDBank");
            db.execSQL("DROP TABLE IF EXISTS TSDBank");
            db.execSQL("DROP TABLE IF EXISTS StateInfo");
            db.execSQL("DROP TABLE IF EXISTS NTDBank");
            db.execSQL("DROP TABLE IF EXISTS NPPBank");
            db.execSQL("DROP TABLE IF EXISTS OfflinTRN");
            db.execSQL("DROP TABLE IF EXISTS PayuBank");
            db.execSQL("DROP TABLE IF EXISTS rpaBank");
            db.execSQL("DROP TABLE IF EXISTS KSDBank");
            db.execSQL("DROP TABLE IF EXISTS dmrcmnBank");
            onCreate(db);
        }
    }

    /**
     * Matches str as a substring of mobile number, member code, firm name or member name: "98"
     * becomes the pattern "%98%". LIKE ignores case for ASCII letters, and a % or _ inside str
     * acts as a wildcard. Returns null when ChildUserInfo does not exist.
     */
    public final Cursor searchChildUsers(String str) {
        if (tableExists("ChildUserInfo")) {
            this.database = getReadableDatabase();
            String pattern = "%" + str + "%";
            return this.database.rawQuery("select * from ChildUserInfo where MobileNumber like ? OR MemberCode like ? OR FirmName like ? OR MemberName like ?", new String[]{pattern, pattern, pattern, pattern});
        }
        return null;
    }

    /**
     * Looks the name up in sqlite_master; the = comparison is case-sensitive, so "userinfo" does
     * not match UserInfo. The shared field is left holding an open connection that the caller then
     * reuses or replaces.
     */
    public final boolean tableExists(String tabelName) {
        if (this.database == null || !this.database.isOpen()) {
            this.database = getReadableDatabase();
        }
        if (!this.database.isReadOnly()) {
            this.database.close();
            this.database = getReadableDatabase();
        }
        // DISTINCT collapses extra rows that indexes or triggers on the same table would add; only
        // whether the count is above zero matters.
        Cursor rawQuery = this.database.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{String.valueOf(tabelName)});
        if (rawQuery != null) {
            int count = rawQuery.getCount();
            // The count is taken before closing, since getCount needs an open cursor.
            rawQuery.close();
            if (count > 0) {
                return true;
            }
        }
        return false;
    }
}
