/*
 * Fetches the server clock, stores local minus server time as the gap in ServerTime and records
 * the sync time; any exception is only logged.
 */
package com.linecorp.linelite.app.module.base

import app.chat.api.getServerTime
import app.core.AppRuntime
import com.linecorp.linelite.app.module.base.job.Job2
import com.linecorp.linelite.app.module.base.log.LOG

class ServerTimeSyncJob : Job2() {
    override fun run() {
        try {
            if (ServerTime.isSyncedRecently) return

            val talkService = AppRuntime.thriftClientFactory.createTalkService()
            val serverTime = talkService.serverTime
            // Example: local 1000500 and server 1000000 give a gap of 500, which
            // ServerTime.serverGap later subtracts from the local clock.
            val gap = System.currentTimeMillis() - serverTime
            ServerTime.setServerGap(gap)
            ServerTime.setLastSyncTime(getServerTime())
            LOG.info("server time synced : gap=$gap")
        } catch (e: Exception) {
            LOG.error(e)
        }
    }
}
