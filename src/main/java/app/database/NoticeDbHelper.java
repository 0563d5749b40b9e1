/*
 * Wraps a DatabaseProvider so a map row can be turned into ContentValues, and raw SQL run or a
 * transaction ended on the writable database. Each call opens the writable database through the
 * provider again.
 */
package app.database;

import android.content.ContentValues;

import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.HashMap;

public class NoticeDbHelper {
    public DatabaseProvider database;

    public NoticeDbHelper(DatabaseProvider provider) {
        this.database = provider;
    }

    /**
     * Copies only String, byte[] and Integer values. Any other type, including null, is logged and
     * left out of the result.
     */
    public ContentValues toContentValues(HashMap<String, Object> row) {
        ContentValues value = new ContentValues();
        for (String key : row.keySet()) {
            Object object = row.get(key);
            if (object instanceof String) {
                value.put(key, (String) object);
            } else if (object instanceof byte[]) {
                value.put(key, (byte[]) object);
            } else if (object instanceof Integer) {
                value.put(key, (Integer) object);
            } else {
                LOG.log(LOG.LEVEL.INFO, "XXX unknownType:" + object);
            }
        }
        return value;
    }

    public void execSql(String sql) {
        this.database.openWritable().execSQL(sql);
    }

    public void endTransaction() {
        this.database.openWritable().endTransaction();
    }
}
