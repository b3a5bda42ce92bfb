/*
 * SQLite cache of API response JSON. Each row is keyed by a request type and an MD5 hash of the
 * URL and headers, and stamped with an hour-level date number. insert upserts a row and then trims
 * the file to a size limit, oldest product rows first. getJson returns a stored body only while it
 * is within the expiry window and deletes it once it is not. A preference flag turns both reading
 * and writing off, and the limits are read from preferences on every call.
 */
package com.melvovan.classes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.melvovan.util.Utils;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class CachedApiResponsesDatabase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "melvovan.db";
    public static final String TABLE_NAME = "jsons";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_URL_HEADER_HASH = "urlHeaderHash";
    public static final String COLUMN_JSON = "json";
    public static final String COLUMN_DATE = "date";
    /**
     * Year, month, day and hour of day (1 to 24) as one digit string; it is parsed as an int for
     * the expiry comparison.
     */
    public static final String DATE_FORMAT = "yyyyMMddk";
    public static final int DATABASE_VERSION = 1;
    public Context m_Context;
    /**
     * Singleton preference store read for the caching flag, size limit and expiry on each call.
     */
    PreferenceManager mPreferenceManager;

    public CachedApiResponsesDatabase(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        m_Context = context;
        mPreferenceManager = PreferenceManager.getInstance();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String SQL_CREATE_CUSTOMER_TABLE = "create table " + TABLE_NAME + "(" + COLUMN_ID + " integer primary key, "
                + COLUMN_TYPE + " integer," + COLUMN_URL_HEADER_HASH + " text," + COLUMN_JSON + " text," + COLUMN_DATE
                + " integer)";
        // For any non-null db the instanceof test holds, so this and every later database call
        // goes through SQLiteInstrumentation.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(SQL_CREATE_CUSTOMER_TABLE);
        } else {
            SQLiteInstrumentation.execSQL(db, SQL_CREATE_CUSTOMER_TABLE);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        } else {
            SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS " + TABLE_NAME);
        }
        // An upgrade drops the table and recreates it empty, discarding all cached responses.
        onCreate(db);
    }

    /**
     * Returns false only when caching is disabled; after an attempt it returns true, even if the
     * write failed and was only logged.
     */
    public boolean insert(int type, String url, String json, Map<String, String> header) {

        if (!mPreferenceManager.getBooleanValue("cachingEnabled")) {
            return false;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.getReadableDatabase();
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
            Date date = new Date();
            // The hash covers the URL and headers, so the same URL with different headers gets a
            // separate entry.
            String urlWithHeader = Utils.convertApiUrlToMd5(url, m_Context, header);

            ContentValues cv = new ContentValues();
            cv.put(COLUMN_TYPE, type);
            cv.put(COLUMN_URL_HEADER_HASH, urlWithHeader);
            cv.put(COLUMN_JSON, json);
            cv.put(COLUMN_DATE, dateFormat.format(date));
            String sql = "select * from " + TABLE_NAME + " where type = " + type + " and " +
                    COLUMN_URL_HEADER_HASH + " = '" + urlWithHeader + "' ";
            if (!(db instanceof SQLiteDatabase)) {
                cursor = db.rawQuery(sql, null);
            } else {
                cursor = SQLiteInstrumentation.rawQuery(db, sql, null);
            }

            //check if this url  is exist with same name and type
            //if exist then update
            //if not insert new record
            if (cursor.getCount() > 0) {
                // An existing row with the same type and hash is overwritten, which also refreshes
                // its date, so each type and hash pair keeps one row.
                String whereClause = "type = " + type + " and " + COLUMN_URL_HEADER_HASH + " = '" + urlWithHeader + "' ";
                if (!(db instanceof SQLiteDatabase)) {
                    db.update(TABLE_NAME, cv, whereClause, null);
                } else {
                    SQLiteInstrumentation.update(db, TABLE_NAME, cv, whereClause, null);
                }
            } else {
                if (!(db instanceof SQLiteDatabase)) {
                    db.insert(TABLE_NAME, null, cv);
                } else {
                    SQLiteInstrumentation.insert(db, TABLE_NAME, null, cv);
                }
            }
            //if the database is bigger than the configured limit,
            //the oldest rows are deleted
            maintainSizeLimit();
        } catch (SQLiteException sqlEx) {
            Utils.handleException(sqlEx);
            Utils.setLog("DBHelper", "insert", sqlEx.getMessage());
            // A SQLite error leads to the table being dropped and recreated, which clears the
            // whole cache.
            dropTable();
        } catch (Exception ex) {
            Utils.handleException(ex);
            Utils.setLog("DBHelper", "insert", ex.getMessage());
        }
        // The cursor is closed here after both the success and the error paths.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return true;
    }


    /**
     * File length minus 16 KiB, floored at 0; for example, a file of 10,000 bytes reports 0.
     */
    public long getSize() {
        SQLiteDatabase db;
        long size = 0;
        try {
            db = this.getReadableDatabase();
            File dbFile = new File(db.getPath());
            size = dbFile.length();
            size -= 16 * 1024;
            if (size < 0) {
                size = 0;
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("DBHelper", "getSize", e.toString());
        }
        return size;
    }

    public void maintainSizeLimit() {
        SQLiteDatabase db = null;
        try {
            db = this.getReadableDatabase();
            long databaseSize = getSize();
            // The preference is multiplied by 1048576, so a value of 5 means a limit of 5,242,880
            // bytes. The size is measured again after each deletion.
            while (databaseSize > mPreferenceManager.getIntValue("cachingMaxSizeBytes", Constants.CACHE_MAX_SIZE_DEFAULT) * 1048576) {
                Cursor cursor;
                // Product detail and product list rows go first, ordered by date, so the oldest of
                // those is removed before any other type.
                String sql = "select * from " + TABLE_NAME + " where type = " + Constants.DataBaseType.PRODUCT_DETAIL.ordinal() + " or type = " + Constants.DataBaseType.PRODUCT_LIST.ordinal() + " ORDER BY " + COLUMN_DATE + " ASC";
                if (!(db instanceof SQLiteDatabase)) {
                    cursor = db.rawQuery(sql, null);
                } else {
                    cursor = SQLiteInstrumentation.rawQuery(db, sql, null);
                }
                if (cursor.getCount() > 0) // if there are some data with type
                {
                    cursor.moveToFirst();
                    delete(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                } else {
                    cursor.close();
                    if (!(db instanceof SQLiteDatabase)) {
                        cursor = db.rawQuery("select * from " + TABLE_NAME + " ORDER BY " + COLUMN_DATE + " ASC", null);
                    } else {
                        cursor = SQLiteInstrumentation.rawQuery(db, "select * from " + TABLE_NAME + " ORDER BY " + COLUMN_DATE + " ASC", null);
                    }
                    cursor.moveToFirst();
                    delete(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                }
                cursor.close();
                databaseSize = getSize();
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("DBHelper", "maintainSizeLimit", e.toString());
        }
    }

    /**
     * The lookup uses only the hash and ignores type; it returns null when caching is off, when
     * nothing matches, when the row has expired, or on any error.
     */
    public String getJson(String url, Map<String, String> header) {

        if (!mPreferenceManager.getBooleanValue("cachingEnabled")) {
            return null;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            final String urlWithHeader = Utils.convertApiUrlToMd5(url, m_Context, header);
            db = this.getReadableDatabase();
            String sql = "select * from " + TABLE_NAME + " where " + COLUMN_URL_HEADER_HASH + " = " + "'" + urlWithHeader + "'";
            if (!(db instanceof SQLiteDatabase)) {
                cursor = db.rawQuery(sql, null);
            } else {
                cursor = SQLiteInstrumentation.rawQuery(db, sql, null);
            }
            if (cursor.getCount() == 0) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return null;
            }
            cursor.moveToFirst();
            SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
            Date date = new Date();
            int currentDateAsInt = Integer.parseInt(dateFormat.format(date));
            // The stored date number is compared against the current number minus the expiry hours
            // times 24; with the default of 2 the threshold is the current value minus 48.
            if (cursor.getInt(cursor.getColumnIndex(COLUMN_DATE)) < (currentDateAsInt - mPreferenceManager.getIntValue("cachingExpirationLengthHours", 2) * 24)) {
                // An expired row is deleted here, and the method falls through to return null.
                delete(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            } else {
                String json = cursor.getString(cursor.getColumnIndex(COLUMN_JSON));
                cursor.close();
                return json;
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("DBHelper", "getJson", e.getMessage());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return null;
    }

    /**
     * Goes through getJson, so checking an expired URL also deletes its row.
     */
    public boolean isUrlCached(String url, Map<String, String> header) {

        String json = getJson(url, header);
        return json != null;
    }

    /**
     * delete record by id of the row
     * returns the number of deleted rows, 0 on error
     */
    public Integer delete(Integer id) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            String whereClause = COLUMN_ID + " = ? ";
            String[] whereArgs = {Integer.toString(id)};
            //do delete
            if (!(db instanceof SQLiteDatabase)) {
                return db.delete(TABLE_NAME, whereClause, whereArgs);
            } else {
                return SQLiteInstrumentation.delete(db, TABLE_NAME, whereClause, whereArgs);
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("DBHelper", "delete", e.getMessage());
        }
        return 0;
    }

    /**
     * delete database records by type
     * returns the number of deleted rows, 0 on error
     */
    public Integer deleteByType(Integer type) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            String whereClause = COLUMN_TYPE + " = ? ";
            String[] whereArgs = {Integer.toString(type)};
            //do delete
            if (!(db instanceof SQLiteDatabase)) {
                return db.delete(TABLE_NAME, whereClause, whereArgs);
            } else {
                return SQLiteInstrumentation.delete(db, TABLE_NAME, whereClause, whereArgs);
            }
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("DBHelper", "deleteByType", e.getMessage());
        }
        return 0;
    }

    //drop table
    public void dropTable() {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            } else {
                SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS " + TABLE_NAME);
            }
            onCreate(db);
        } catch (Exception e) {
            Utils.handleException(e);
            Utils.setLog("DBHelper", "dropTable", e.getMessage());
        }
    }
}
