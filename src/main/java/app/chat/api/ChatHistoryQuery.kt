package app.chat.api

import app.core.AppRuntime
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.StatusType
import ext.db.util.DbUtils

class ChatHistoryQuery {
    val chatDb = AppRuntime.chatDB

    fun getLatestMessage(chatId: String): ChatHistory? {
        // Locks the same ChatDb instance that its @Synchronized methods lock, so these reads never
        // interleave with those writes.
        synchronized(chatDb) {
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

    /**
     * Returns null when the chat has no received row.
     */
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

}
