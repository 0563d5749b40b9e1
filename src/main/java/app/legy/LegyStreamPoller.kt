/*
 * Keeps a long-lived push stream open on demand. App events and network changes call resume, which
 * cancels any queued job and submits one new job. That job checks PollingCondition, then passes a
 * PushRequest wrapping streamClient to legyH2Client.send. When send returns or throws, the job
 * records the time and exception in lastErrorTime and lastError. The same event listener also
 * sends a StatusFrame that announces the foreground or background ping cycle. The listeners
 * registered in init stay active until stop, which clears started so that later callbacks and jobs
 * do nothing.
 */
package app.legy

import app.conninfo.ConnInfoSettings
import app.core.AppRuntime
import app.event.EventHubListener
import app.job.JobExecutor
import app.job.NamedJob
import app.net.transport.NetworkAvailableListener
import app.network.frame.codec.StatusFrame
import app.util.DateFormatter
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Category
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Type
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.legy.LegyStreamClient
import java.util.Date

class LegyStreamPoller(val legyH2Client: LegyH2Client) {
    var lastError: Exception? = null

    /**
     * Each poller takes the next value of the shared counter, so the first one gets 1; the id only
     * tags log lines.
     */
    val pollerId : Int = synchronized(instanceCount) { ++instanceCount }

    val streamClient = LegyStreamClient()

    var processor = JobExecutor()

    val pollStatus = PollingCondition

    var lastErrorTime = System.currentTimeMillis()

    val eventListener = object: EventHubListener {
        override fun onEvent(category: Category?, type: Type?, o: Any?) {
            // Events are ignored before start, after stop, or while not authenticated, so neither
            // a reconnect nor a status frame is sent then.
            if (!started || !AppRuntime.isAuthenticated()) {
                return
            }
            when (type) {
                Type.App_foreground -> resume("app foreground")
                // Going to the background does not restart the stream; it only changes the status
                // frame sent below.
                Type.App_background -> {
                }
                Type.App_wakeup -> resume("app wakeup")
                else -> {
                }
            }
            // Foreground and wakeup send flag 0 with pingCycle; background and a fresh connection
            // send flag 1 with bgPingCycle, whatever the actual app state.
            when (type) {
                Type.App_foreground, Type.App_wakeup -> streamClient.sendFrame(
                    StatusFrame(
                        StatusFrame.StatusFlag(0),
                        ConnInfoSettings.pingCycle.get().toInt().toShort()
                    )
                )
                Type.App_background, Type.App_legy_connected -> streamClient.sendFrame(
                    StatusFrame(
                        StatusFrame.StatusFlag(1),
                        ConnInfoSettings.bgPingCycle.get().toInt().toShort()
                    )
                )
                else -> {
                }
            }
        }
    }

    val networkListener = object: NetworkAvailableListener {
        override fun execute() { if (started) resume("network changed") }
    }

    fun log(msg: String) { LOG.log(LOG.LEVEL.DEBUG, "[LegyStreamPoller][$pollerId] " + msg) }

    /**
     * Property initializers and init blocks run in declaration order, so started must be declared
     * before the init block that sets it.
     */
    var started = false
    init {
        if (!started) {
            started = true
            AppRuntime.eventHub.register(Category.App, null, eventListener)
            AppRuntime.networkMonitor.addListener(networkListener)
        }
    }

    fun resume(reason: String) {
        log("resume() $reason started=$started")
        // Cancelling first leaves at most one pending attempt, the newest, with its reason in the
        // job name.
        processor.cancelAll()
        processor.submit(object: NamedJob("StreamProcessor-$reason triggered=" + DateFormatter.englishFullFormat.format(Date())) {
            override fun run() {
                log("START job=$name")
                try {
                    if (!started) {
                        throw Exception("StreamPoller stopped.")
                    }
                    // Reading shouldPoll also rewrites lastReason, which the messages on this and
                    // the next log line report.
                    if (!pollStatus.shouldPoll) {
                        throw Exception("StreamPollerStatus not enabled. reason=${pollStatus.lastReason}")
                    }
                    log("CONNECT reason=${pollStatus.lastReason}")
                    legyH2Client.send(PushRequest(streamClient))
                    // a finished connection is recorded through the same path as a failure
                    throw Exception("LegyStreamConnectRequest completed.")
                }
                catch (e: Exception) {
                    // Every end of a job lands here, including a normal return from send, so
                    // lastError always describes the latest attempt.
                    lastErrorTime = System.currentTimeMillis()
                    lastError = e
                    log("END job=$name lastError=$lastError")
                }
            }
        })
    }
    /**
     * Stops for good (LegyH2Client.disconnect): the listeners registered in init are removed, no
     * further attempt is started, the running one is cancelled and the stream is closed.
     */
    fun stop() {
        log("stop()")
        // Cleared before unregistering, so a callback or queued job racing with stop sees the
        // poller as stopped.
        started = false
        AppRuntime.eventHub.unregister(Category.App, null, eventListener)
        AppRuntime.networkMonitor.removeListener(networkListener)
        processor.cancelAll()
        streamClient.closeStream(streamClient.source, "LegyStreamPoller.stop()")
    }

    companion object {
        var instanceCount = 0
    }
}
