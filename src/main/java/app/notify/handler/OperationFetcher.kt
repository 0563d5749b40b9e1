/*
 * Pulls batches of operations from the server and stores them locally, over the LEGY stream when
 * one is open or a Thrift call on /P5 otherwise. Each call of fetchOps stores one batch and
 * advances the fetch revisions kept in PrefKeys. The next request resumes from those revisions,
 * and OpServiceCondition compares them with the push revision. start queues one job on a private
 * JobExecutor that calls fetchOps in a loop while OpServiceCondition allows it and LEGY is
 * connected. The job posts a continue or end event after each batch. stop and restart gate that
 * job through stopReason, which the loop rechecks on every pass.
 */
package app.notify.handler

import app.chat.api.getEndOfOperationRevision
import app.chat.api.getOperationDebugStr
import app.chat.media.MemoryBitmapCache
import app.core.AppRuntime
import app.job.JobExecutor
import app.job.NamedJob
import app.legy.LegyFetcher
import app.net.transport.ServiceFactory
import app.notice.uen.UenNoticeReceiver
import app.prefs.PrefKeys
import app.rpc.result.OpType
import app.rpc.result.Operation
import app.rpc.result.RpcClient2
import app.util.ErrorStormDetector
import com.linecorp.linelite.app.main.operation.FetchOperationException
import com.linecorp.linelite.app.main.operation.FetchOpsCanceledException
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.legy.LegyConnectionManager
import com.linecorp.linelite.app.module.network.legy.LegyStreamDisconnectedException
import com.linecorp.linelite.app.module.network.legy.LiteLegyClient
import org.apache.thrift.TException
import org.apache.thrift.protocol.TCompactProtocol
import java.net.HttpURLConnection

class OperationFetcher {

    companion object {
        private fun logFetch(fetcher: OperationFetcher, message: String) {
            LOG.infoFormat("OP_FETCH", message)
        }
    }

    /**
     * Shared runtime service, also used by the loop for each enablement check and by fetchOps to
     * log the current reason.
     */
    val condition: OpServiceCondition
    val legyClient: LiteLegyClient
    val connectionManager: LegyConnectionManager
    val requester: ServiceFactory
    val opTable: TalkOpTable
    /**
     * A private queue per fetcher, so cancelAll here only affects this fetcher's job.
     */
    val taskQueue: JobExecutor

    var stopReason: String? = null

    init {
        val runtime = AppRuntime
        condition = AppRuntime.operationService
        legyClient = AppRuntime.legyClient
        connectionManager = runtime.legyConnectionManager
        requester = AppRuntime.thriftClientFactory
        opTable = runtime.operationDB
        taskQueue = JobExecutor()
    }

    fun notifyFetchContinue() {
        AppRuntime.eventHub.post(
            EventHub.Category.App,
            EventHub.Type.App_talk_op_fetch_continue,
            null
        )
    }

    fun notifyFetchEnd() {
        AppRuntime.eventHub.post(
            EventHub.Category.App,
            EventHub.Type.App_talk_op_fetch_end,
            null
        )
    }

    /**
     * Fetch operations from Legy or Thrift and store them. Returns true if an
     * END_OF_OPERATION was received in this batch.
     */
    fun fetchOps(): Boolean {
        // The three revisions tell the server where to resume, and all of them are read from
        // PrefKeys before the request.
        val localRev = PrefKeys.lastFetchOperationRevisionIdV8.value
        val localIndividualRev = PrefKeys.lastFetchOpIndividualRev.value
        val localGlobalRev = PrefKeys.lastFetchOpGlobalRev.value
        val count = 50

        var operations: List<Operation>
        var lastOpRevision = 0L
        var hasEndOfOperation = false

        try {
            val legyMux = legyClient.getStreamClient()
            if (legyMux != null && legyMux.source != null && legyMux.sink != null) {
                // Use LEGY connection for SignOnReq fetches
                val reason = "SignOnReq : rev=$localRev/$localIndividualRev/$localGlobalRev " +
                        "reason=${condition.reason}"
                LOG.infoFormat("OP_FETCH", reason)
                operations = legyMux.fetchOps(
                    localRev,
                    localIndividualRev,
                    localGlobalRev,
                    count
                ).filterIsInstance<Operation>()
            } else {
                // Otherwise request the operations with a Thrift call on /P5
                val fetchReason = "fetchOps : rev=$localRev/$localIndividualRev/$localGlobalRev " +
                        "reason=${condition.reason}"
                LOG.infoFormat("OP_FETCH", fetchReason)
                val exchange = LegyFetcher.LegyExchange(AppRuntime.legyClient, "/P5")
                val client = RpcClient2(TCompactProtocol(exchange))
                client.fetchOps(localRev, count, localGlobalRev, localIndividualRev)
                operations = client.fetchChats()
            }

            var i = 0
            for (op in operations) {
                i++
                val logMsgA = "$i/${operations.size} ${getOperationDebugStr(op)}"
                LOG.infoFormat("OP_FETCH", logMsgA)
                // END_OF_OPERATION revisions are counted too, because the maximum is taken before
                // the type check.
                lastOpRevision = maxOf(lastOpRevision, op.revision)

                // An END_OF_OPERATION carries the individual and global resume revisions in param1
                // and param2, and each is saved only when present and parseable.
                if (OpType.END_OF_OPERATION == op.type) {
                    val eventData1 = op.param1
                    if (eventData1 != null) {
                        val endRev = eventData1.getEndOfOperationRevision()
                        if (endRev != null) {
                            PrefKeys.lastFetchOpIndividualRev.set(
                                endRev
                            )
                        }
                    }
                    val eventData2 = op.param2
                    if (eventData2 != null) {
                        val endRev = eventData2.getEndOfOperationRevision()
                        if (endRev != null) {
                            PrefKeys.lastFetchOpGlobalRev.set(
                                endRev
                            )
                        }
                    }
                    UenNoticeReceiver.logNotificationStatus(op.param1)
                    UenNoticeReceiver.handleNoticeDelays(op.param2)
                    hasEndOfOperation = true
                }
            }

            // Store all operations except END_OF_OPERATION
            val filteredOps = ArrayList<Operation>()
            for (op in operations) {
                // Operations with a null type are also dropped here, so only typed, non-marker
                // operations reach the table.
                if (op.type != null && op.type != OpType.END_OF_OPERATION) {
                    filteredOps.add(op)
                }
            }
            opTable.insertAll(filteredOps)

            // Taking the maximum with the stored value keeps the revision from going backwards,
            // e.g. a batch ending at 103 with 110 stored keeps 110.
            val maxRevision = maxOf(
                lastOpRevision,
                PrefKeys.lastFetchOperationRevisionIdV8.value
            )
            val revLabel = "maxRevision=$maxRevision"
            LOG.infoFormat("OP_FETCH", revLabel)
            PrefKeys.lastFetchOperationRevisionIdV8.set(maxRevision)
            return hasEndOfOperation
        } catch (e: FetchOperationException) {
            // NO_CONTENT (204): check for revision anomaly
            if (e.getCode() == HttpURLConnection.HTTP_NO_CONTENT) {
                val localRevAfter = PrefKeys.lastFetchOperationRevisionIdV8.value
                val pushRev = PrefKeys.lastOpRevisionFromPush.value
                if (PrefKeys.lastOpRevisionFromPush.value > localRevAfter) {
                    LOG.warnFormat(
                        "DEFENCE",
                        "NO_CONTENT pushRev=$pushRev, localRev=$localRevAfter"
                    )
                    PrefKeys.lastOpRevisionFromPush.set(localRevAfter)
                }
            }
            throw e
        }
    }

    fun start(reason: String) {
        // Any queued or running job is cancelled first, so at most one fetch job is queued from
        // this fetcher.
        taskQueue.cancelAll()
        if (isStopped()) {
            logFetch(this, "fetcher stop() reason=$stopReason")
            return
        }

        taskQueue.submit(object : NamedJob(reason) {
            override fun run() {
                // One detector per job run, so error counts start fresh on each start().
                val stopDetector = ErrorStormDetector(20, 60000)
                var startTimeMs = 0L
                logFetch(this@OperationFetcher, "START $name")

                while (!this@OperationFetcher.isStopped()) {
                    throwIfCancelled()

                    // Both exits below end the job. A later start() must resume it, and when LEGY
                    // is down a connection is requested first.
                    if (!condition!!.checkEnabled()) {
                        logFetch(this@OperationFetcher, "status not enabled. reason=${condition.reason}")
                        break
                    }

                    if (!legyClient!!.isConnected()) {
                        connectionManager!!.requestConnect("OperationPoller enabled but LEGY not connected.")
                        break
                    }

                    try {
                        // startTimeMs marks the first fetch of a round, so the logged elapse
                        // covers every batch up to the one that carried END_OF_OPERATION.
                        if (0L == startTimeMs) {
                            startTimeMs = System.currentTimeMillis()
                        }

                        if (this@OperationFetcher.fetchOps()) {
                            this@OperationFetcher.notifyFetchEnd()
                            val elapsed = System.currentTimeMillis() - startTimeMs
                            logFetch(this@OperationFetcher, "FetchEnd. elapse=${elapsed}ms")
                            // Keep polling; the next round measures its own elapsed time
                            startTimeMs = 0L
                            continue
                        }

                        // No end marker means more operations may be waiting, so the next fetch
                        // follows immediately.
                        this@OperationFetcher.notifyFetchContinue()
                        continue
                    } catch (e: FetchOpsCanceledException) {
                        logFetch(this@OperationFetcher, "FetchOpsCanceledException. sleep=1sec")
                        try {
                            Thread.sleep(1000)
                        } catch (e1: InterruptedException) {
                            // ignore
                        }
                        continue
                    } catch (e: FetchOperationException) {
                        logFetch(this@OperationFetcher, "fetchOperation() no data")
                        continue
                    } catch (e: TException) {
                        // "close self" and "onConnectionChanged" are logged by name only, and any
                        // other or missing message gets the full stack trace.
                        val msg = e.message
                        if (msg == null) {
                            LOG.logFullException(e, "")
                        } else when (msg) {
                            "close self" -> {
                                logFetch(this@OperationFetcher, "close self")
                            }
                            "onConnectionChanged" -> {
                                logFetch(this@OperationFetcher, "onConnectionChanged")
                            }
                            else -> {
                                LOG.logFullException(e, "")
                            }
                        }

                        // Once the detector reports true the whole job ends, otherwise the loop
                        // retries after two seconds.
                        if (stopDetector.recordError(e)) {
                            logFetch(this@OperationFetcher, "unexpected error detected")
                            logFetch(this@OperationFetcher, "END $name")
                            return
                        } else {
                            logFetch(this@OperationFetcher, "TException. sleep=2sec")
                            try {
                                Thread.sleep(2000)
                            } catch (e1: InterruptedException) {
                                // ignore
                            }
                        }
                    } catch (e: LegyStreamDisconnectedException) {
                        if (stopDetector.recordError(e)) {
                            logFetch(this@OperationFetcher, "unexpected error detected")
                            logFetch(this@OperationFetcher, "END $name")
                            return
                        } else {
                            logFetch(this@OperationFetcher, "LegyStreamDisconnected. sleep=2sec")
                            try {
                                Thread.sleep(2000)
                            } catch (e1: InterruptedException) {
                                // ignore
                            }
                        }
                    } catch (e: Exception) {
                        if (stopDetector.recordError(e)) {
                            logFetch(this@OperationFetcher, "unexpected error detected")
                            logFetch(this@OperationFetcher, "END $name")
                            return
                        } else {
                            LOG.logFullException(e, "TalkOperationService.fetch")
                        }
                    } catch (e: OutOfMemoryError) {
                        LOG.logFullException(e, "")
                        val reduced = MemoryBitmapCache.getInstance().reduceIfFull()
                        if (reduced) {
                            System.gc()
                            logFetch(this@OperationFetcher, "OutOfMemoryError. reduce MemCache. sleep=2sec")
                            try {
                                Thread.sleep(2000)
                            } catch (e1: InterruptedException) {
                                // ignore
                            }
                        } else {
                            logFetch(this@OperationFetcher, "OutOfMemoryError.")
                            logFetch(this@OperationFetcher, "END $name")
                            return
                        }
                    }
                }

                logFetch(this@OperationFetcher, "END $name")
            }
        })
    }

    fun isStopped(): Boolean {
        return stopReason.let { it != null }
    }

    /** Stops until restart(): the queued job is dropped and a running one ends at its next check. */
    fun stop(reason: String) {
        stopReason = reason
        taskQueue.cancelAll()
    }

    /**
     * Clearing stopReason before start() is required, because start() returns at once while a
     * reason is set.
     */
    fun restart(reason: String) {
        stopReason = null
        start(reason)
    }
}
