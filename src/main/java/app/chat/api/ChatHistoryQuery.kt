/*
 * Runs read-only queries against the chat_history table of the shared ChatDb, each returning
 * mapped ChatHistory rows, a server id or a count. Each query holds the ChatDb instance's lock,
 * the same monitor its @Synchronized methods use, so it cannot run in the middle of one of them.
 * Single-row lookups share readOne, which maps the first row or returns null.
 */
package app.chat.api

import app.core.AppRuntime
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.StatusType
import ext.db.util.DbUtils

class ChatHistoryQuery {
    /**
     * Read once from AppRuntime when this object is built; the queries below use that instance for
     * both the lock and the database.
     */
    val chatDb = AppRuntime.chatDB

    fun getLatestMessage(chatId: String): ChatHistory? {
        synchronized(chatDb) {
            // Counts only received or sent rows with a non-negative type other than CHATEVENT and
            // takes the one with the largest ctime; failed rows never qualify.
            val sql =
                "SELECT * FROM " + chatDb.chatHistoryTable + " WHERE cid = ? AND status IN ( ? , ? ) AND type >= 0 AND type NOT IN (?) ORDER BY ctime DESC LIMIT 1"
            val selectionArgs = arrayOf(
                chatId,
                StatusType.RECEIVED.value.toString(),
                StatusType.SENT.value.toString(),
                HistoryType.CHATEVENT.id.toString()
            )
            DbUtils.logQuery(chatDb.db.openReadable(), sql, selectionArgs)
            val cursor = chatDb.db.openReadable().rawQuery(sql, selectionArgs)
            if (cursor != null) {
                try {
                    if (cursor.count > 0 && cursor.moveToFirst()) {
                        return ChatMapper.readHistory(cursor)
                    }
                } finally {
                    closeSafely(cursor)
                }
            }
            return null
        }
    }

    fun getFailedHistory(chatId: String): ChatHistory? {
        synchronized(chatDb) {
            val sql =
                "SELECT * FROM " + chatDb.chatHistoryTable + " WHERE cid = ? AND status = ? LIMIT 1"
            val selectionArgs = arrayOf(
                chatId,
                StatusType.FAILED.value.toString()
            )
            DbUtils.logQuery(chatDb.db.openReadable(), sql, selectionArgs)
            val cursor = chatDb.db.openReadable().rawQuery(sql, selectionArgs)
            if (cursor != null) {
                try {
                    if (cursor.count > 0 && cursor.moveToFirst()) {
                        return ChatMapper.readHistory(cursor)
                    }
                } finally {
                    closeSafely(cursor)
                }
            }
            return null
        }
    }

    fun getLatestReceivedSid(chatId: String): Long? {
        synchronized(chatDb) {
            val query =
                "SELECT sid FROM " + chatDb.chatHistoryTable + " WHERE cid = ?  AND status = ? ORDER BY ctime DESC LIMIT 1"
            val selectionArgs =
                arrayOf(chatId, StatusType.RECEIVED.value.toString())
            DbUtils.logQuery(chatDb.db.openReadable(), query, selectionArgs)
            val cursor = chatDb.db.openReadable().rawQuery(query, selectionArgs)
            if (cursor != null) {
                try {
                    if (cursor.count > 0 && cursor.moveToFirst()) {
                        val sid = cursor.getLong(0)
                        return sid
                    }
                } finally {
                    closeSafely(cursor)
                }
            }
            return null
        }
    }

    /** The row with this local id, or null. */
    fun getHistory(id: Int): ChatHistory? =
        readOne("SELECT * FROM " + chatDb.chatHistoryTable + " WHERE id = ? LIMIT 1", arrayOf(id.toString()))

    /** The row with this server id, or null. */
    fun getHistoryBySid(sid: Long): ChatHistory? =
        readOne("SELECT * FROM " + chatDb.chatHistoryTable + " WHERE sid = ? LIMIT 1", arrayOf(sid.toString()))

    /** The chat's add-friend alert row, or null when it has none. */
    fun historyBy(chatId: String): ChatHistory? =
        readOne(
            "SELECT * FROM " + chatDb.chatHistoryTable + " WHERE cid = ? AND type = ? LIMIT 1",
            arrayOf(chatId, HistoryType.ADD_FRIEND_ALERT.id.toString())
        )

    /** Rows of the chat with oldestCtime <= ctime <= newestCtime, both ends counted. */
    fun getHistoryCountBetween(chatId: String, oldestCtime: Long, newestCtime: Long): Int {
        synchronized(chatDb) {
            val sql =
                "SELECT COUNT(*) FROM " + chatDb.chatHistoryTable + " WHERE cid = ? AND ctime >= ? AND ctime <= ?"
            val selectionArgs = arrayOf(chatId, oldestCtime.toString(), newestCtime.toString())
            DbUtils.logQuery(chatDb.db.openReadable(), sql, selectionArgs)
            val cursor = chatDb.db.openReadable().rawQuery(sql, selectionArgs)
            if (cursor != null) {
                try {
                    // COUNT(*) yields one row even when nothing matches, so no count check is
                    // needed: with ctimes 100, 200 and 300 and a range of 100 to 200 the result is
                    // 2. 0 is returned without a query result only when the cursor itself is null.
                    if (cursor.moveToFirst()) {
                        return cursor.getInt(0)
                    }
                } finally {
                    closeSafely(cursor)
                }
            }
            return 0
        }
    }

    /**
     * Shared by the three single-row lookups; it takes the lock, maps the first row and returns
     * null when none match.
     */
    private fun readOne(sql: String, selectionArgs: Array<String>): ChatHistory? {
        synchronized(chatDb) {
            DbUtils.logQuery(chatDb.db.openReadable(), sql, selectionArgs)
            val cursor = chatDb.db.openReadable().rawQuery(sql, selectionArgs)
            if (cursor != null) {
                try {
                    if (cursor.count > 0 && cursor.moveToFirst()) {
                        return ChatMapper.readHistory(cursor)
                    }
                } finally {
                    closeSafely(cursor)
                }
            }
            return null
        }
    }

    /** The rows with these local ids, in no particular order; ids with no row are left out. */
    fun getHistoriesByRowId(ids: List<Int>): List<ChatHistory> {
        val result = ArrayList<ChatHistory>()
        // An empty list returns at once, which also avoids building an empty IN () clause.
        if (ids.isEmpty()) return result
        // SQLite takes at most 999 parameters a query, so the ids go in chunks.
        for (chunk in ids.chunked(500)) synchronized(chatDb) {
            val sql = "SELECT * FROM " + chatDb.chatHistoryTable + " WHERE id IN (" + chunk.joinToString(",") { "?" } + ")"
            val selectionArgs = chunk.map { it.toString() }.toTypedArray()
            DbUtils.logQuery(chatDb.db.openReadable(), sql, selectionArgs)
            val cursor = chatDb.db.openReadable().rawQuery(sql, selectionArgs)
            if (cursor != null) {
                try {
                    // A fresh cursor sits before the first row, so moveToNext alone visits every
                    // row.
                    while (cursor.moveToNext()) {
                        result.add(ChatMapper.readHistory(cursor))
                    }
                } finally {
                    closeSafely(cursor)
                }
            }
        }
        return result
    }

}
