/*
 * Stores chats, their message history and per-member read marks in three SQLite tables, and
 * creates those tables and indexes when constructed. Each read runs a raw query, turns rows into
 * objects through ChatMapper and closes the cursor in a finally block, so the cursor is released
 * even on an early return. Writes go through ChatMapper's ContentValues builders. All methods but
 * the two read-mark getters are @Synchronized on the instance, and ChatHistoryQuery locks on the
 * same instance, so its queries and these calls take turns.
 */
package app.chat.api

import android.database.Cursor
import app.database.DatabaseProvider
import com.linecorp.linelite.app.main.chat.toLogString
import com.linecorp.linelite.app.module.base.log.LOG
import ext.db.util.DbUtils
import java.util.Vector

class ChatDb(val db: DatabaseProvider) {

    val chatTable = "chat"
    /**
     * cid is the primary key, so a chat has at most one row; has_failed holds 0 or 1 as written by
     * ChatMapper.chatToValues.
     */
    val createChatTableSql = """
                CREATE TABLE IF NOT EXISTS $chatTable (
                    cid TEXT PRIMARY KEY,
                    mod_time INTEGER,
                    unread_count INTEGER,
                    sid_last_read INTEGER,
                    sid_last_message INTEGER,
                    sid_last_mentioned INTEGER,
                    has_failed INTEGER,
                    draft_message TEXT
                )
            """.trimIndent()

    val chatHistoryTable = "chat_history"
    /**
     * SQLite assigns id when a row is inserted with a null id; message keeps the ChatMessage as
     * bytes, and extra keeps the key-value text that readHistory splits into extraMap.
     */
    val createChatHistoryTableSql = """
                CREATE TABLE IF NOT EXISTS $chatHistoryTable (
                    id INTEGER PRIMARY KEY AUTOINCREMENT,
                    type INTEGER,
                    status INTEGER,
                    cid TEXT,
                    ctime INTEGER,
                    sid INTEGER,
                    content TEXT,
                    extra TEXT,
                    message BLOB
                )
            """.trimIndent()

    val indexSidName = "index_sid"
    /**
     * Serves lookups by server id, such as ChatHistoryQuery.getHistoryBySid.
     */
    val createIndexSidSql =
        "CREATE INDEX IF NOT EXISTS $indexSidName ON $chatHistoryTable ( sid )"

    val indexCidCtimeName = "index_cid_ctime"
    /**
     * Matches the cid filter plus the ctime DESC ordering used by getHistory and
     * ChatHistoryQuery.getLatestMessage.
     */
    val createIndexCidCtimeSql = "CREATE INDEX IF NOT EXISTS $indexCidCtimeName ON $chatHistoryTable ( cid, ctime DESC )"

    val readMarkTable = "chat_read_mark"
    /**
     * There is no key or unique constraint, so the same cid and mid can be inserted twice;
     * getReadMark then returns whichever row the cursor gives first, while updateReadMark changes
     * all of them.
     */
    val createReadMarkTableSql = """
                CREATE TABLE IF NOT EXISTS $readMarkTable (
                    cid TEXT,
                    mid TEXT,
                    sid_before_join INTEGER,
                    sid_last_read INTEGER
                )
            """.trimIndent()

    /**
     * Runs on construction; IF NOT EXISTS leaves existing tables alone, columns included, so a
     * changed schema above does not reach a database that already has the table.
     */
    init {
        db.openWritable().apply {
            execSQL(createChatTableSql)
            execSQL(createChatHistoryTableSql)
            execSQL(createIndexSidSql)
            execSQL(createIndexCidCtimeSql)
            execSQL(createReadMarkTableSql)
        }
    }

    @Synchronized
    fun deleteAll(chatId: String) {
        LOG.infoFormat("CHAT_DB", "[DELETE] ALL chatId=$chatId")
        // Removes history, then the chat row, then read marks, each matched on cid; a chat with no
        // rows just deletes nothing.
        db.openWritable().delete(chatHistoryTable, "cid = ?", arrayOf<String>(chatId))
        db.openWritable().delete(chatTable, "cid = ?", arrayOf(chatId))
        db.openWritable().delete(readMarkTable, "cid = ?", arrayOf<String>(chatId))
    }

    @Synchronized
    fun getChat(chatId: String): ChatDto2? {
        val sql = "SELECT * FROM $chatTable WHERE cid = ?"
        val selectionArgs = arrayOf(chatId)
        DbUtils.logQuery(db.openReadable(), sql, selectionArgs)
        val cursor = db.openReadable().rawQuery(sql, selectionArgs)
        if (cursor != null) {
            try {
                // count > 0 guards the empty result; because cid is the primary key at most one
                // row can match, and null comes back when none does.
                if (cursor.count > 0 && cursor.moveToFirst()) {
                    return ChatMapper.readChat(cursor)
                }
            } finally {
                closeSafely(cursor)
            }
        }
        return null
    }

    /** Every chat row, in no particular order. */
    @Synchronized
    fun getChats(): ArrayList<ChatDto2> {
        val sql = "SELECT * FROM $chatTable"
        DbUtils.logQuery(db.openReadable(), sql, null)
        val chats = ArrayList<ChatDto2>()
        val cursor = db.openReadable().rawQuery(sql, null)
        if (cursor != null) {
            try {
                // Walks every row from the first; an empty table yields an empty list, never null.
                if (cursor.count > 0 && cursor.moveToFirst()) {
                    do {
                        chats.add(ChatMapper.readChat(cursor))
                    } while (cursor.moveToNext())
                }
            } finally {
                closeSafely(cursor)
            }
        }
        return chats
    }

    /** Deletes the chat's history rows only; the chat row and read marks stay. */
    @Synchronized
    fun deleteHistories(chatId: String) {
        LOG.infoFormat("CHAT_DB", "[DELETE] histories chatId=$chatId")
        db.openWritable().delete(chatHistoryTable, "cid = ?", arrayOf(chatId))
    }

    @Synchronized
    fun getHistory(chatId: String, beforeCtime: Long, limit: Int): Vector<ChatHistory> {
        // Returns up to limit rows with ctime at or before beforeCtime, newest first: with ctimes
        // 10, 20 and 30, beforeCtime 25 and limit 1, the result is just the row at 20. Paging
        // backward with the oldest ctime shown returns that row again, because the bound is
        // inclusive.
        val query =
            "SELECT * FROM $chatHistoryTable WHERE cid = ? AND ctime <= ? ORDER BY ctime DESC LIMIT ?"
        val selectionArgs =
            arrayOf<String>(chatId, beforeCtime.toString(), limit.toString())
        DbUtils.logQuery(db.openReadable(), query, selectionArgs)
        val vec = Vector<ChatHistory>()
        val cursor = db.openReadable().rawQuery(query, selectionArgs)
        if (cursor != null) {
            try {
                if (cursor.count > 0 && cursor.moveToFirst()) {
                    do {
                        vec.addElement(ChatMapper.readHistory(cursor))
                    } while (cursor.moveToNext())
                }
            } finally {
                closeSafely(cursor)
            }
        }
        return vec
    }

    fun getReadMark(chatId: String, mid: String): ReadMark? {
        val query =
            "SELECT * FROM $readMarkTable WHERE cid = ? AND mid = ?"
        val selectionArgs = arrayOf(chatId, mid)
        DbUtils.logQuery(db.openReadable(), query, selectionArgs)
        val cursor = db.openReadable().rawQuery(query, selectionArgs)
        if (cursor != null) {
            try {
                if (cursor.count > 0 && cursor.moveToFirst()) {
                    return ReadMark().apply {
                        // cid and mid are required; a null in either makes the !! throw.
                        this.chatId = DbUtils.getString(cursor, "cid")!!
                        this.mid = DbUtils.getString(cursor, "mid")!!
                        // A null sid column reads as 0, so 0 stands for both unset and zero.
                        this.sidBeforeJoin = DbUtils.getLongOrNull(cursor, "sid_before_join") ?: 0L
                        this.sidLastRead = DbUtils.getLongOrNull(cursor, "sid_last_read") ?: 0L
                    }
                }
            } finally {
                closeSafely(cursor)
            }
        }
        return null
    }

    /**
     * Every read mark of one chat, one entry per row with duplicates included; like getReadMark it
     * runs without the instance lock.
     */
    fun getReadMarks(chatId: String): ArrayList<ReadMark> {
        val query =
            "SELECT * FROM $readMarkTable WHERE cid = ?"
        val selectionArgs = arrayOf(chatId)
        DbUtils.logQuery(db.openReadable(), query, selectionArgs)
        val readMarks = ArrayList<ReadMark>()
        val cursor = db.openReadable().rawQuery(query, selectionArgs)
        if (cursor != null) {
            try {
                if (cursor.count > 0 && cursor.moveToFirst()) {
                    do {
                        readMarks.add(
                            ReadMark().apply {
                                this.chatId = DbUtils.getString(cursor, "cid")!!
                                this.mid = DbUtils.getString(cursor, "mid")!!
                                this.sidBeforeJoin = DbUtils.getLongOrNull(cursor, "sid_before_join") ?: 0L
                                this.sidLastRead = DbUtils.getLongOrNull(cursor, "sid_last_read") ?: 0L
                            }
                        )
                    } while (cursor.moveToNext())
                }
            } finally {
                closeSafely(cursor)
            }
        }
        return readMarks
    }

    @Synchronized
    fun insertChat(dto: ChatDto2): Long {
        // Because cid is the primary key, a cid already stored is not inserted a second time, so
        // updateChat is the path for existing chats.
        LOG.infoFormat("CHAT_DB", "[INSERT] " + DbUtils.describe(dto))
        return db.openWritable()
            .insert(chatTable, null, ChatMapper.chatToValues(dto))
    }

    @Synchronized
    fun insertHistory(dto: ChatHistory): Long {
        // The values include id; a null id goes in as NULL, which makes SQLite pick the next
        // autoincrement id.
        LOG.infoFormat("CHAT_DB", "[INSERT] " + dto.toLogString())
        return db.openWritable()
            .insert(chatHistoryTable, null, ChatMapper.historyToValues(dto))
    }

    @Synchronized
    fun insertReadMark(dto: ReadMark): Long {
        // Adds a row without checking for an existing one with the same cid and mid.
        LOG.infoFormat("CHAT_DB", "[INSERT] " + getReadMarkDebugStr(dto))
        return db.openWritable()
            .insert(readMarkTable, null, ChatMapper.readMarkToValues(dto))
    }

    @Synchronized
    fun updateChat(dto: ChatDto2): Int {
        // Matches on dto.chatId and rewrites every column; the returned count is 0 when no row has
        // that cid.
        LOG.infoFormat("CHAT_DB", "[UPDATE] " + DbUtils.describe(dto))
        return db.openWritable().update(
            chatTable,
            ChatMapper.chatToValues(dto),
            "cid = ?",
            arrayOf(dto.chatId)
        )
    }

    @Synchronized
    fun updateHistory(dto: ChatHistory): Int {
        // Matches on the local id; a null id turns into the text "null", which matches no row, so
        // nothing changes and 0 is returned.
        LOG.infoFormat("CHAT_DB", "[UPDATE] " + dto.toLogString())
        return db.openWritable().update(
            chatHistoryTable,
            ChatMapper.historyToValues(dto),
            "id = ?",
            arrayOf(dto.id.toString())
        )
    }

    @Synchronized
    fun updateReadMark(dto: ReadMark): Int {
        // Matches on cid and mid together, so every duplicate row of that pair gets the same
        // values.
        LOG.infoFormat("CHAT_DB", "[UPDATE] " + getReadMarkDebugStr(dto))
        return db.openWritable().update(
            readMarkTable,
            ChatMapper.readMarkToValues(dto),
            "cid = ? AND mid = ?",
            arrayOf(dto.chatId, dto.mid)
        )
    }

}

/** Closes a query cursor; a failure to close is ignored. */
fun closeSafely(cursor: Cursor?) = cursor.closeQuietly()

/** One read mark for the log: chat, member and both server ids. */
fun getReadMarkDebugStr(dto: ReadMark): String =
    "[ReadMark cid=" + dto.chatId + ", mid=" + dto.mid + ", sidBeforeJoin=" + dto.sidBeforeJoin +
        ", sidLastRead=" + dto.sidLastRead + "]"
