/*
 * Converts between rows of the chat tables and ChatDto2, ChatHistory and ReadMark. Writers build a
 * column-to-value map and pass it to mapToValues, which turns it into ContentValues. Readers pull
 * columns by name from a cursor already on a row, leaving cursor movement and closing to the
 * caller.
 */
package app.chat.api

import android.content.ContentValues
import android.database.Cursor
import app.rpc.result.ChatMessage
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.StatusType
import com.linecorp.linelite.app.module.base.log.LOG
import ext.db.util.DbUtils

object ChatMapper {
    /**
     * Nulls become SQL NULL, and String, ByteArray, Int and Long are put as they are; any other
     * type, a Boolean for one, is logged as a warning and left out, so that column is not written
     * at all.
     */
    fun mapToValues(map: HashMap<String, Any?>): ContentValues {
        val values = ContentValues()
        for (key in map.keys) {
            if (map[key] == null) {
                values.putNull(key)
                continue
            }

            val value = map[key]
            when (value) {
                is String -> values.put(key, value)
                is ByteArray -> values.put(key, value)
                is Int -> values.put(key, value)
                is Long -> values.put(key, value)
                else -> LOG.log(
                    LOG.LEVEL.WARN,
                    "XXX unknownType [$key = $value]"
                )
            }
        }
        return values
    }

    /**
     * Expects the cursor on a row holding all history columns; columns are found by name, so their
     * order does not matter.
     */
    fun readHistory(cursor: Cursor): ChatHistory {
        val dto = ChatHistory()
        dto.id = cursor.getInt(cursor.getColumnIndex("id"))

        dto.type = HistoryType.getType(cursor.getInt(cursor.getColumnIndex("type")))
        dto.status = StatusType.findByValue(cursor.getInt(cursor.getColumnIndex("status")))
        dto.chatId = DbUtils.getString(cursor, "cid")
        dto.ctime = DbUtils.getLongOrNull(cursor, "ctime") ?: 0
        dto.sid = DbUtils.getLongOrNull(cursor, "sid")

        dto.content = DbUtils.getString(cursor, "content")
        dto.extra = DbUtils.getString(cursor, "extra")
        // The !! throws if HistoryType.getType gave no type for the stored id; only non-negative
        // type ids have their message blob decoded through thriftRead, so negative ones leave
        // message null.
        if (dto.type!!.id >= 0) {
            dto.message = ChatMessage().also {
                thriftRead(it, cursor.getBlob(cursor.getColumnIndex("message")))
            }
        }
        // extra holds alternating key and value tokens separated by \u001e
        val extra = dto.extra
        // A null extra leaves extraMap null rather than empty.
        dto.extraMap =
            if (extra != null) {
                val map = HashMap<String, String>()
                try {
                    val tokens = extra.split("\u001e")
                    var i = 0
                    // Tokens are read two at a time, so an odd trailing token is dropped (tokens
                    // a, 1, b give {a=1}), and a repeated key keeps its last value.
                    while (i + 1 < tokens.size) {
                        val key = tokens[i]
                        val value = tokens[i + 1]
                        map[key] = value
                        i += 2
                    }
                } catch (e: Exception) {
                    LOG.exception(e, "")
                }
                map
            } else null
        return dto
    }

    fun historyToValues(dto: ChatHistory): ContentValues {
        val map = HashMap<String, Any?>()
        // id goes in as NULL when unset, letting SQLite assign one on insert; message is stored as
        // its thriftToBytes bytes, or NULL when absent.
        map["id"] = dto.id
        map["type"] = dto.type?.id
        map["status"] = dto.status?.value
        map["cid"] = dto.chatId
        map["ctime"] = dto.ctime
        map["sid"] = dto.sid
        map["content"] = dto.content
        map["extra"] = dto.extra
        map["message"] = dto.message?.let { it.thriftToBytes() }
        return mapToValues(map)
    }

    fun readChat(cursor: Cursor): ChatDto2 {
        val dto = ChatDto2()
        // cid, mod_time and unread_count must be non-null or the !! throws; unread_count is read
        // as a Long and narrowed to Int.
        dto.chatId = DbUtils.getString(cursor, "cid")!!
        dto.modTime = DbUtils.getLongOrNull(cursor, "mod_time")!!
        dto.unreadCount = DbUtils.getLongOrNull(cursor, "unread_count")!!.toInt()
        dto.sidLastRead = DbUtils.getLongOrNull(cursor, "sid_last_read")
        dto.sidLastMessage = DbUtils.getLongOrNull(cursor, "sid_last_message")
        dto.sidLastMentioned = DbUtils.getLongOrNull(cursor, "sid_last_mentioned")
        // Any value other than 0, a null result included, reads as true.
        dto.hasFailed = DbUtils.getLongOrNull(cursor, "has_failed") != 0L
        // A NULL draft becomes an empty string, matching the field's default.
        dto.draftMessage = DbUtils.getString(cursor, "draft_message") ?: ""
        return dto
    }

    fun chatToValues(dto: ChatDto2): ContentValues {
        val map = HashMap<String, Any?>()
        map["cid"] = dto.chatId
        map["mod_time"] = dto.modTime
        map["unread_count"] = dto.unreadCount
        map["sid_last_read"] = dto.sidLastRead
        map["sid_last_message"] = dto.sidLastMessage
        map["sid_last_mentioned"] = dto.sidLastMentioned
        // Written as 1 or 0 because mapToValues has no Boolean case.
        map["has_failed"] = if (dto.hasFailed) 1 else 0
        map["draft_message"] = dto.draftMessage
        return mapToValues(map)
    }

    fun readMarkToValues(dto: ReadMark): ContentValues {
        val map = HashMap<String, Any?>()
        map["cid"] = dto.chatId
        map["mid"] = dto.mid
        map["sid_before_join"] = dto.sidBeforeJoin
        map["sid_last_read"] = dto.sidLastRead
        return mapToValues(map)
    }
}
