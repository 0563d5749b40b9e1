package ext.db.util

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.chat.tabs.DevSettings
import com.linecorp.linelite.app.module.base.log.LOG

/**
 * Cursor reads by column name and query logging for the app's databases.
 */
object DbUtils {

    /** The column's value, or null when the column is missing or holds NULL. */
    @JvmStatic
    fun getLongOrNull(cursor: Cursor, column: String): Long? {
        val index = cursor.getColumnIndex(column)
        if (index < 0 || cursor.isNull(index)) {
            return null
        }
        return cursor.getLong(index)
    }

    /** The column's value, or null when the column is missing or holds NULL. */
    @JvmStatic
    fun getString(cursor: Cursor, column: String): String? {
        val index = cursor.getColumnIndex(column)
        if (index < 0 || cursor.isNull(index)) {
            return null
        }
        return cursor.getString(index)
    }

    /**
     * Logs a query with its arguments when database logging is on, and its query plan when that
     * dev setting is on too. The query itself is not run here.
     */
    @JvmStatic
    fun logQuery(db: SQLiteDatabase, sql: String, args: Array<String>?) {
        if (!DevSettings.enableLogDatabase.get()) {
            return
        }
        LOG.infoFormat("DB", "[QUERY] $sql args=${args?.joinToString(",")}")
        if (!DevSettings.enableLogDatabaseQueryPlan.get()) {
            return
        }
        try {
            db.rawQuery("EXPLAIN QUERY PLAN $sql", args).use { cursor ->
                while (cursor.moveToNext()) {
                    LOG.infoFormat("DB", "[PLAN] " + getString(cursor, "detail"))
                }
            }
        } catch (e: Exception) {
            LOG.logExceptionBrief(e, "logQuery")
        }
    }

    /** A row as it is written to the log. */
    @JvmStatic
    fun describe(row: Any?): String {
        return row.toString()
    }
}
