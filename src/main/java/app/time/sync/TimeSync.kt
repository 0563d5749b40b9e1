/*
 * Syncs with the server clock: syncJob fetches server time, stores the local-minus-server gap in
 * PrefKeys.serverTimeGap and records when it synced. isSyncedRecently throttles it to once per
 * 10000 units of getClockSkew.
 */
package app.time.sync

import app.chat.api.getClockSkew
import app.core.AppRuntime
import app.job.Job
import app.job.JobExecutor
import app.prefs.PrefKeys
import com.linecorp.linelite.app.module.base.log.LOG

object TimeSync {
    /**
     * Starts at 0, so the first check compares getClockSkew() against 0.
     */
    var lastSyncTime: Long = 0

    val runner = JobExecutor()

    val syncJob = object : Job() {
        override fun run() {
            try {
                if (isSyncedRecently()) {
                    return
                }
                val factory = AppRuntime.thriftClientFactory
                // without an auth token the talk service client is used
                val client =
                    if (
                        AppRuntime.lineAccountInfo.getAuthToken() == null
                    ) factory.createTalkService()
                    else factory.createS4Service()
                // Example: local 1000500 and server 1000000 give a gap of 500, meaning the device
                // clock is ahead; a negative gap means it is behind.
                val gap = System.currentTimeMillis() - client.getServerTime()
                PrefKeys.serverTimeGap.set(gap)
                // Set only after a successful fetch and store, so a failed sync leaves the
                // throttle open for the next run.
                lastSyncTime = getClockSkew()
                LOG.log(
                    LOG.LEVEL.INFO,
                    "server time synced : gap=$gap"
                )
            } catch (e: Exception) {
                LOG.logFullException(e, "")
            }
        }
    }

    fun isSyncedRecently(): Boolean {
        // Compares on getClockSkew's scale, the same scale as the value stored in lastSyncTime.
        return getClockSkew() - lastSyncTime < 10000
    }
}
