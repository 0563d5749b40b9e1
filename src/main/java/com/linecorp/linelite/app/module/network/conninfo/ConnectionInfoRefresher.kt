package com.linecorp.linelite.app.module.network.conninfo

import app.chat.api.getClockSkew
import app.conninfo.ConnInfoStore
import app.job.Job
import app.job.JobExecutor
import com.linecorp.linelite.app.module.base.log.LOG

/**
 * Keeps the stored connection info (the server lists of ConnInfoStore) up to date. The gateway
 * tells in its x-lcr response header when the info goes stale; once that time has passed, refresh
 * drops the cached lists, so each ServerListHolder fetches its list again on next use.
 */
object ConnectionInfoRefresher {

    @JvmField
    val instance: ConnectionInfoRefresher = this

    /** Runs the refresh jobs, one at a time. */
    val dispatcher: ConnectionInfoRefresher
        get() = this

    val executor = JobExecutor()

    /** Server time (ms) from which the info is stale; 0 while no server has set one. */
    @Volatile
    var nextRefreshTime = 0L

    val isRefreshNeeded: Boolean
        get() = nextRefreshTime in 1..getClockSkew()

    /** Records the time of the next refresh, as given by the x-lcr header. */
    fun scheduleRefresh(nextRefreshTime: Long) {
        LOG.infoFormat("CONNINFO", "scheduleRefresh() next=$nextRefreshTime")
        this.nextRefreshTime = nextRefreshTime
    }

    fun scheduleRefresh(job: Job) {
        executor.submit(job)
    }

    fun refresh(reason: String) {
        LOG.infoFormat("CONNINFO", "refresh() reason=$reason")
        nextRefreshTime = 0L
        val json = ConnInfoStore.getJson()
        if (json != null) {
            // Stores nothing new; telling the listeners again drops their cached lists.
            ConnInfoStore.update(json)
        }
    }
}
