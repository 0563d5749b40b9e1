/*
 * Implements the SqlDatabase operations over one Android SQLite file named LINE_LITE at schema
 * version 1, opened from the application context. Writes use getWritableDatabase and queries use
 * getReadableDatabase. beginTransaction, setTransactionSuccessful and endTransaction must be
 * called in that order on the same thread, as Android's transaction API requires. onCreate and
 * onUpgrade do nothing, so this helper creates no tables itself and any schema has to come through
 * execSql. Map values become ContentValues for insert and update. Query helpers read results by
 * column name or position and close each cursor in a finally block.
 */
package com.linecorp.linelite.app.module.android;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.db.SqlDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Vector;

// Wrapper of Android SQLiteOpenHelper.
public final class LineDatabaseHelper extends SQLiteOpenHelper implements SqlDatabase {
    public LineDatabaseHelper() {
        super(
            LineApplication.getInstance().getApplicationContext(),
            "LINE_LITE",
            null,
            1);
    }

    @Override
    public final void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    @Override
    public final void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    @Override
    public final void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    @Override
    public final void execSql(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    @Override
    public final void insert(String tbl, HashMap<String, Object> kvMap) {
        // Only entries whose values are String, byte[] or Integer reach the row; see
        // toContentValues.
        getWritableDatabase().insert(tbl, null, toContentValues(kvMap));
    }

    @Override
    public final void update(String tbl, HashMap<String, Object> kvMap, String cond, String arg) {
        // cond is one column name compared for equality with a bound argument: cond "_id" and arg
        // "7" give the where clause "_id = ?" with "7" bound, so arg needs no quoting.
        getWritableDatabase().update(tbl, toContentValues(kvMap), String.format("%s = ?", cond), new String[] { arg });
    }

    /**
     * Copies each entry by its runtime type. Any other type, including null and Long, is logged
     * and left out, so the row lacks that column.
     */
    private static ContentValues toContentValues(HashMap<String, Object> kvMap) {
        ContentValues cv = new ContentValues();
        for (String key : kvMap.keySet()) {
            Object value = kvMap.get(key);
            if (value instanceof String) {
                cv.put(key, (String) value);
            } else if (value instanceof byte[]) {
                cv.put(key, (byte[]) value);
            } else if (value instanceof Integer) {
                cv.put(key, (Integer) value);
            } else {
                LOG.warn("XXX unknownType:" + value);
            }
        }
        return cv;
    }

    @Override
    public final byte[] queryBytes(String sql, String key) {
        byte[] ret = null;

        Cursor cur = null;
        SQLiteDatabase db = getReadableDatabase();
        try {
            cur = db.rawQuery(sql, null);
            // Returns null when there are no rows; when several rows match, only the first is
            // read.
            if (cur == null || cur.getCount() == 0) {
                return ret;
            }
            cur.moveToFirst();
            // getColumnIndex gives -1 for a name not in the result, so key must name a column the
            // query selects.
            ret = cur.getBlob(cur.getColumnIndex(key));
            return ret;
        } finally {
            AppUtilKt.closeCursor(cur);
        }
    }

    @Override
    public final void loadKeys(HashSet<String> ret, String sql, String key) {
        Cursor cur = null;
        SQLiteDatabase db = getReadableDatabase();
        try {
            cur = db.rawQuery(sql, null);
            // Adds the key column's text from each row to ret. Repeated values collapse in the
            // set, and ret is not cleared first.
            if (cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    do {
                        String _id = cur.getString(cur.getColumnIndex(key));
                        ret.add(_id);
                    } while (cur.moveToNext());
                }
            }
        } finally {
            AppUtilKt.closeCursor(cur);
        }
    }

    @Override
    public final void loadAll(Map<String, byte[]> ret, String sql, String key, String value) {
        Cursor cur = null;
        SQLiteDatabase db = getReadableDatabase();
        try {
            cur = db.rawQuery(sql, null);
            // moveToFirst returns false on an empty result, which leaves ret as it was; a repeated
            // key keeps the last row's blob.
            if (cur.moveToFirst()) {
                do {
                    String _id = cur.getString(cur.getColumnIndex(key));
                    byte[] _bytes = cur.getBlob(cur.getColumnIndex(value));
                    ret.put(_id, _bytes);
                } while (cur.moveToNext());
            }
        } finally {
            AppUtilKt.closeCursor(cur);
        }
    }

    @Override
    public final int count(String tbl, String key) {
        int ret = 0;
        Cursor cur = null;
        SQLiteDatabase db = getReadableDatabase();
        // Names are inserted by String.format, not bound: key "_id" and tbl "msgs" give "SELECT
        // COUNT(_id) FROM msgs", which counts the rows whose _id is not null.
        String select = String.format("SELECT COUNT(%s) FROM %s", key, tbl);
        try {
            cur = db.rawQuery(select, null);
            if (cur == null || cur.getCount() == 0) {
                return ret;
            }
            cur.moveToFirst();
            ret = cur.getInt(0);
            return ret;
        } finally {
            AppUtilKt.closeCursor(cur);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) { /* ignore */ }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { /* ignore */ }

    @Override
    public final void loadItems(Vector<Object> items, HashMap<Object, Integer> memberIds, String sql, int start) {
        Cursor cur = null;
        SQLiteDatabase db = getReadableDatabase();
        try {
            cur = db.rawQuery(sql, null);
            // Columns are read by position, so the query must select the member id first and the
            // serialized data second.
            int colMemId = 0;
            int colData = 1;

            int cursor = 0;

            // A negative start is treated as 0; for start 5 and three rows, slots 5, 6 and 7 are
            // filled in order.
            if(start < 0) {
                cursor = 0;
            } else {
                cursor = start;
            }

            if (cur != null && cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    do {
                        // items must already be sized to cover start plus the row count, or get
                        // throws. Loading stops at the first slot that is already filled.
                        if(items.get(cursor) != null) {
                            // already filled
                            return;
                        }

                        int memId = cur.getInt(colMemId);
                        byte[] blob = cur.getBlob(colData);
                        // A row whose blob converts to null leaves its slot empty and is not put
                        // in memberIds, but the slot index still advances.
                        Object data = AppUtilKt.deserialize(blob);
                        if (data != null) {
                            memberIds.put(data, memId);
                            items.set(cursor, data);
                        }
                        cursor++;
                    } while (cur.moveToNext());
                }
            }
        } finally {
            AppUtilKt.closeCursor(cur);
        }
        return;
    }
}
