/*
 * Batches database writes and creates tables in the main database. enqueue adds a DatabaseTask to
 * a shared queue under its lock and schedules flushTask on the database job executor. flushTask
 * takes every queued task at once and runs them in one SQLite transaction. createTable builds a
 * CREATE TABLE IF NOT EXISTS statement from column codes and runs it directly.
 */
package app.db

import app.chat.api.logDatabase
import app.chat.tabs.DevSetting
import app.core.AppRuntime
import app.executor.ForwardPurgeableJob
import app.job.holder.DbJobHolder
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.store.db.DatabaseTask
import java.util.LinkedList

object MainDbManager {
    private val mainDb = AppRuntime.mainDatabase
    /**
     * Shared between enqueuing threads and the flush job; every access locks on this list.
     */
    private val pendingTasks = LinkedList<DatabaseTask>()
    private val executor = DbJobHolder.getDbJobManager()

    // Drains the queued tasks and runs them inside a single transaction.
    private val flushTask = object : ForwardPurgeableJob("MainDbManager.flush") {
        override fun run() {
            try {
                // Copying and clearing under the lock empties the queue at once, so tasks added
                // during the run wait for the next flush. The tasks taken here leave the queue
                // even if the batch later fails.
                val tasks = synchronized(pendingTasks) {
                    (pendingTasks.clone() as LinkedList<DatabaseTask>).also { pendingTasks.clear() }
                }
                log("MainDbManager.flush() taskSize=${tasks.size}")
                // One transaction covers the whole batch. A throwing task skips
                // setTransactionSuccessful, so the batch is never marked successful.
                mainDb.database.getSqliteDatabase().beginTransaction()
                tasks.forEach { task -> task.execute() }
                mainDb.database.getSqliteDatabase().setTransactionSuccessful()
            } catch (e: Exception) {
                LOG.logFullException(e, "")
            } finally {
                // Runs on success and failure alike, so each flush closes its transaction.
                mainDb.endTransaction()
            }
        }
    }

    fun createTable(tableName: String, schema: TableSchema): Boolean {
        var sql = ""
        // An empty column list makes this range empty, and the statement then has an empty column
        // list.
        for (i in 0..schema.columns.size - 1) {
            schema.columns.getOrNull(i).let { column ->
                if (column != null) {
                    // Type codes: 1 INTEGER, 2 STRING, 3 BLOB, 4 DATETIME. Any other code leaves
                    // the type blank.
                    val action: String = if (1 == column!!.type) {
                        "INTEGER"
                    } else if (2 == column!!.type) {
                        "STRING"
                    } else if (3 == column!!.type) {
                        "BLOB"
                    } else if (4 == column!!.type) {
                        "DATETIME"
                    } else {
                        ""
                    }
                    // Only flags equal to 1 add the key constraint; no other flag value adds
                    // anything.
                    val constraint: String = if (1 == column!!.flags) {
                        "PRIMARY KEY NOT NULL"
                    } else {
                        ""
                    }
                    sql += String.format("%s %s %s, ", column!!.name, action, constraint)
                }
            }
        }

        // Example: columns id (type 1, flags 1) and body (type 2, flags 0) give "CREATE TABLE IF
        // NOT EXISTS t ( id INTEGER PRIMARY KEY NOT NULL, body STRING  )" once the trailing ", "
        // is cut.
        val query =  String.format("CREATE TABLE IF NOT EXISTS %s ( %s )", tableName, if (sql.endsWith(", ")) sql.substring(0, sql.length - 2) else sql)
        logDatabase("QB.generateCreateTableQuery: $query")
        log("createTable$tableName")
        // Any exception from execSql is logged and reported as false.
        return try {
            mainDb.execSql(query)
            true
        } catch (e: Exception) {
            LOG.error(e)
            false
        }
    }

    fun log(msg: String) {
        // Logs only while the database log dev setting is on.
        if (DevSetting.ENABLE_LOG_DATABASE.get()) {
            LOG.infoFormat("DB", msg)
        }
    }

    fun enqueue(task: DatabaseTask) {
        synchronized(pendingTasks) {
            pendingTasks.add(task)
        }
        // Every enqueue schedules an asynchronous flush.
        flush(true)
    }

    /**
     * With async false, the batch runs on the caller's thread before this returns; otherwise it
     * runs on the database job executor.
     */
    fun flush(async: Boolean) {
        if (async) {
            executor.execute(flushTask)
        } else {
            flushTask.run()
        }
    }
}
