/*
 * Applies stored operations to the rest of the app in revision order and then deletes the applied
 * rows. start queues one job on a private JobExecutor. It reads up to 50 rows above
 * lastProcessedOpRevision, passes each operation first to the handlers registered for its type and
 * then to the all-type handlers, and advances lastProcessedOpRevision after each batch. It repeats
 * until a batch is empty, the processor is stopped or the job is cancelled. Table access is
 * synchronized on the TalkOpTable instance, the same lock its @Synchronized insert and clear
 * methods hold, so reads, deletes and inserts from the fetcher never interleave.
 */
package app.notify.handler

import android.database.Cursor
import app.chat.api.closeCursor
import app.chat.api.getOperationDebugStr
import app.chat.api.thriftRead
import app.chat.tabs.DevSettings
import app.core.AppRuntime
import app.job.JobExecutor
import app.job.NamedJob
import app.prefs.PrefKeys
import app.rpc.result.Operation
import app.util.DebugLog
import ext.db.util.DbUtils
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG

class OperationProcessor {

    val opTable: TalkOpTable
    val dispatcher: OperationHandlerRegistry
    val taskQueue: JobExecutor

    var stopReason: String? = null

    init {
        val runtime = AppRuntime
        opTable = runtime.operationDB
        dispatcher = OperationHandlerRegistry.getInstance()
        taskQueue = JobExecutor()
    }

    fun start(reason: String) {
        // Cancelling first keeps at most one processing job queued, and a stopped processor only
        // logs and returns.
        taskQueue.cancelAll()
        if (isStopped()) {
            LOG.infoFormat("OP_PROC", "processor stop() reason=$stopReason")
            return
        }

        taskQueue.submit(object : NamedJob(reason) {
            override fun run() {
                val startTime = System.currentTimeMillis()
                LOG.infoFormat("OP_PROC", "START $name")

                var hasOperations = false
                while (!isStopped()) {
                    // A start() while this runs cancels it: the batches already handled still get
                    // their cleanup and end event below (the new job finds none left to post one).
                    if (cancelled) break

                    val fromRevision = PrefKeys.lastProcessedOpRevision.value
                    val limit = 50
                    LOG.infoFormat(
                        "OP_PROC",
                        "load from $fromRevision limit $limit"
                    )
                    // Rows come back strictly above the last processed revision and in ascending
                    // order, so each batch continues where the previous one ended.
                    val operations = synchronized(opTable) {
                        val sql = "SELECT * FROM " + opTable.tableName +
                                " WHERE revision > ? ORDER BY revision ASC LIMIT ?"
                        val args = arrayOf(fromRevision.toString(), limit.toString())
                        DbUtils.logQuery(opTable.database.openReadable(), sql, args)
                        val list = ArrayList<Operation>()
                        val cursor: Cursor? = opTable.database.openReadable().rawQuery(sql, args)
                        if (cursor != null) {
                            try {
                                if (cursor.count > 0 && cursor.moveToFirst()) {
                                    do {
                                        val op = Operation()
                                        thriftRead(op, cursor.getBlob(cursor.getColumnIndex("operation")))
                                        list.add(op)
                                    } while (cursor.moveToNext())
                                }
                            } finally {
                                cursor.closeCursor()
                            }
                        }
                        list
                    }

                    if (operations.isEmpty()) {
                        LOG.infoFormat("OP_PROC", "load empty")
                        break
                    }

                    LOG.infoFormat("OP_PROC", "load size=${operations.size}")
                    hasOperations = true

                    // A full batch means more rows may remain. With 120 rows from revision 1,
                    // batches of 50, 50 and 20 post two continue events, then an empty load ends
                    // the loop.
                    if (limit == operations.size) {
                        AppRuntime.eventHub.post(
                            EventHub.Category.App,
                            EventHub.Type.App_talk_op_process_continue,
                            null
                        )
                    }

                    var i = 0
                    var maxRevision = 0L
                    for (op in operations) {
                        i++
                        LOG.infoFormat(
                            "OP_PROC",
                            "$i/${operations.size} ${getOperationDebugStr(op)}"
                        )

                        if (DevSettings.enableLogOperation.get()) {
                            DebugLog.logOperation(op, "OperationProvider")
                        }
                        val type = op.type
                        // An operation with a null type reaches no handler but still counts toward
                        // maxRevision, so it is not loaded again.
                        if (type != null) {
                            // Handlers registered for this operation type, called on a snapshot
                            val typeHandlers = dispatcher.handlersByType[type]
                            if (typeHandlers != null) {
                                // Each handler set is cloned under its own lock and iterated
                                // outside it, so registrations during handling do not disturb the
                                // loop. A failing handler is only logged, so the remaining
                                // handlers still run.
                                val snapshot = synchronized(typeHandlers) {
                                    typeHandlers.clone() as HashSet<OperationHandler>
                                }
                                for (handler in snapshot) {
                                    try {
                                        handler.handle(op)
                                    } catch (e: Exception) {
                                        LOG.logFullException(e, "")
                                    }
                                }
                            }
                            // Handlers registered for every operation type
                            val allSnapshot = synchronized(dispatcher.anyTypeHandlers) {
                                dispatcher.anyTypeHandlers.clone() as HashSet<OperationHandler>
                            }
                            for (handler in allSnapshot) {
                                try {
                                    handler.handle(op)
                                } catch (e: Exception) {
                                    LOG.logFullException(e, "")
                                }
                            }
                        }
                        maxRevision = maxOf(maxRevision, op.revision)
                    }

                    // Keeping the larger of the batch maximum and the stored value stops the
                    // processed revision from moving backwards.
                    val newMax = maxOf(
                        maxRevision,
                        PrefKeys.lastProcessedOpRevision.value
                    )
                    PrefKeys.lastProcessedOpRevision.set(newMax)
                }

                // Unless developer debug is on, every row at or below the processed revision is
                // deleted. In the 120-row example this removes revisions 1 to 120 after the loop.
                if (!DevSettings.developerDebug.get()) {
                    val table = opTable
                    val processedRevision = PrefKeys.lastProcessedOpRevision.value
                    synchronized(table) {
                        LOG.infoFormat("OP_DB", "[DELETE] deleteProcessed rev=$processedRevision")
                        val result = table.database.openWritable().delete(
                            table.tableName,
                            "revision <= ?",
                            arrayOf(processedRevision.toString())
                        )
                        if (result > 0) {
                            LOG.infoFormat(
                                "OP_DB",
                                "[DELETE] deleteProcessed rev=$processedRevision, result=$result"
                            )
                        }
                    }
                }

                // The end event goes out only if this run loaded at least one row.
                if (hasOperations) {
                    AppRuntime.eventHub.post(
                        EventHub.Category.App,
                        EventHub.Type.App_talk_op_process_end,
                        null
                    )
                }

                val elapsed = System.currentTimeMillis() - startTime
                LOG.infoFormat("OP_PROC", "END $name elapse=${elapsed}ms")
            }
        })
    }

    private fun isStopped(): Boolean {
        return stopReason != null
    }

    /** Stops until restart(): the queued job is dropped and a running one ends at its next check. */
    fun stop(reason: String) {
        stopReason = reason
        taskQueue.cancelAll()
    }

    fun restart(reason: String) {
        stopReason = null
        start(reason)
    }
}
