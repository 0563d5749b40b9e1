/*
 * Owns the talk_op SQLite table that buffers fetched operations between OperationFetcher and
 * OperationProcessor. The table is created when an instance is constructed. clear and insertAll
 * lock the instance, the same object the processor synchronizes on.
 */
package app.notify.handler

import android.database.sqlite.SQLiteDatabase
import app.chat.api.getOperationDebugStr
import app.database.DatabaseProvider
import app.rpc.result.Operation
import com.linecorp.linelite.app.module.base.log.LOG

class TalkOpTable(val database: DatabaseProvider) {

    val tableName = "talk_op"
    val createSql = """
                CREATE TABLE IF NOT EXISTS $tableName (
                    revision INTEGER PRIMARY KEY,
                    operation BLOB,
                    ctime INTEGER,
                    type INTEGER
                )
            """.trimIndent()

    init {
        database.openWritable().execSQL(createSql)
    }

    @Synchronized
    fun clear() {
        LOG.infoFormat("OP_DB", "[DELETE] All TalkOpTable")
        val result = database.openWritable().delete(tableName, null, null)
        if (result > 0) {
            LOG.infoFormat("OP_DB", "[DELETE] All TalkOpTable result=$result")
        }
    }

    @Synchronized
    fun insertAll(ops: List<Operation>) {
        val db: SQLiteDatabase = database.openWritable()
        db.beginTransaction()
        for (op in ops) {
            // SQLiteDatabase.insert returns -1 rather than throwing on a constraint conflict, so a
            // duplicate revision keeps the existing row.
            db.insert(tableName, null, OpValues.toContentValues(op))
            LOG.infoFormat("OP_DB", "[INSERT] ${getOperationDebugStr(op)}")
        }
        // All rows of the batch are committed together in one transaction.
        db.setTransactionSuccessful()
        db.endTransaction()
    }
}
